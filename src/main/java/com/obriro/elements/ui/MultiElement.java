/*
 * Supplies a list of body parts and one appendix part for a node's label.
 */
package com.obriro.elements.ui;

import java.util.List;

public interface MultiElement {
    List<HandleElement> body();

    HandleElement appendix();
}
