/*
 * Source of view nodes, registered through the view-provider extension point.
 */
package com.obriro.elements.service.view;

import java.util.Set;

public interface ViewNodeProvider {
    public Set<ViewNode> getNodes();
}
