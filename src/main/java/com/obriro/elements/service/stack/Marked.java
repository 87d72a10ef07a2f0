/*
 * Exposes a set of mark strings through marks().
 */
package com.obriro.elements.service.stack;

import java.util.Set;

public interface Marked {
    Set<String> marks();
}
