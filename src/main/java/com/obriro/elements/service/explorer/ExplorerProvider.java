/*
 * Extension contract that supplies a set of explorer elements to register.
 */
package com.obriro.elements.service.explorer;

import java.util.Set;

public interface ExplorerProvider {

    Set<ExplorerElement> explorers();
}
