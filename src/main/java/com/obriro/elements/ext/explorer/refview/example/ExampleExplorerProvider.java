/*
 * Supplies no explorer elements: `explorers` always returns an immutable empty set, so nothing is
 * registered through this provider.
 */
package com.obriro.elements.ext.explorer.refview.example;

import com.obriro.elements.service.explorer.ExplorerElement;
import com.obriro.elements.service.explorer.ExplorerProvider;

import java.util.Set;

public class ExampleExplorerProvider implements ExplorerProvider {

    @Override
    public Set<ExplorerElement> explorers() {
        return Set.of();
    }
}
