/*
 * Shares the payload-root method annotation's role string with subclasses, read once at class
 * load.
 */
package com.obriro.elements.ext.view.endpoint.uat;

import com.obriro.elements.ext.stack.spring.ws.PayloadRootMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

public abstract class AbstractUATSpringEndpoint extends  AbstractStructureNode{
    protected static final String PAYLOAD_ROOT = new PayloadRootMethodAnnotation().role();
}
