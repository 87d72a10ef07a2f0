/*
 * Supplies the five built-in explorer elements as an immutable set, creating new instances on
 * every call. Set.of gives no fixed iteration order.
 */
package com.obriro.elements.ext.explorer;

import com.obriro.elements.service.explorer.ExplorerElement;
import com.obriro.elements.service.explorer.ExplorerProvider;

import java.util.Set;

public class DefaultExplorerProvider implements ExplorerProvider {
    @Override
    public Set<ExplorerElement> explorers() {
        return Set.of(
                new CodePreview(),
                new StructureView(),
                new AnnotationView(),
                new ImplInheritView(),
                new DiagramView()
        );
    }
}
