package com.obriro.elements.service.complete;

import java.util.Set;

/**
 * Extension contract that hands a set of elements to CompleteService while it initialises.
 */
public interface CompleteElementProvider {

     Set<CompleteElement> getElements();
}
