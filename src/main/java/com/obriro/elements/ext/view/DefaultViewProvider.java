/*
 * Registers ten generic view node providers, covering framework and solution trees in both the
 * default and "Explorer" groups. Every call builds new instances. Set.of returns an unmodifiable
 * set with no defined iteration order, so the order of this list carries no meaning.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.service.view.ViewNode;
import com.obriro.elements.service.view.ViewNodeProvider;

import java.util.Set;

public class DefaultViewProvider implements ViewNodeProvider {
    @Override
    public Set<ViewNode> getNodes() {
        return Set.of(
                new DefaultFramework(),
                new DefaultFrameMarker(),
                new DefaultFrameElement(),
                new DefaultSolution(),
                new DefaultSolutionMarker(),
                new DefaultSolutionElement(),
                new ExplorerFrameElement(),
                new ExplorerFrameMarker(),
                new ExplorerSolutionElement(),
                new ExplorerSolutionMarker()

        );
    }
}
