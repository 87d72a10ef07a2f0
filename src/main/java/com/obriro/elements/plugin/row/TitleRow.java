/*
 * A Row subtype that adds no fields or behavior of its own.
 */
package com.obriro.elements.plugin.row;

import com.obriro.elements.plugin.Row;

public class TitleRow extends Row {
}
