/*
 * Supplies a set of stack elements for StackContent to register.
 */
package com.obriro.elements.service.stack;

import java.util.Set;

public interface StackElementProvider {

    Set<StackElement> getElements();
}
