/*
 * Holds the route-method role strings of five blade annotation types as shared constants for
 * subclasses, each read once at class load by creating an annotation instance and calling role().
 */
package com.obriro.elements.ext.view.endpoint.uat;

import com.obriro.elements.ext.stack.blade.DeleteRouteMethodAnnotation;
import com.obriro.elements.ext.stack.blade.GetRouteMethodAnnotation;
import com.obriro.elements.ext.stack.blade.PostRouteMethodAnnotation;
import com.obriro.elements.ext.stack.blade.PutRouteMethodAnnotation;
import com.obriro.elements.ext.stack.blade.RouteMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

import java.util.Set;

public abstract class AbstractUATBlade extends AbstractStructureNode {
    protected static final String GET = new GetRouteMethodAnnotation().role();
    protected static final String POST = new PostRouteMethodAnnotation().role();
    protected static final String PUT = new PutRouteMethodAnnotation().role();
    protected static final String DELETE = new DeleteRouteMethodAnnotation().role();
    protected static final String ROUTE = new RouteMethodAnnotation().role();


    /**
     * Set.of rejects duplicates and nulls, so if two of these roles were equal or any were null,
     * loading this class would fail with an exception.
     */
    protected static final Set<String> ROUTING = Set.of(
        GET,
        POST,
        PUT,
        DELETE,
        ROUTE
    );
}
