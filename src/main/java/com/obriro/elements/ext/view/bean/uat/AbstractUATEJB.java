/*
 * Holds, for EJB views, the role strings of the EJB and Resource injection annotations on methods
 * and fields. Each role is read once, when the class initialises, from a new descriptor instance.
 * The roles are also grouped into sets so subclasses can test membership.
 */
package com.obriro.elements.ext.view.bean.uat;

import com.obriro.elements.ext.stack.ejb.EJBFieldAnnotation;
import com.obriro.elements.ext.stack.ejb.EJBMethodAnnotation;
import com.obriro.elements.ext.stack.ejb.ResourceFieldAnnotation;
import com.obriro.elements.ext.stack.ejb.ResourceMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

import java.util.Set;

public abstract class AbstractUATEJB extends AbstractStructureNode {
    protected static final String      EJB_METHOD   = (new EJBMethodAnnotation()).role();
    protected static final String      EJB_FIELD    = (new EJBFieldAnnotation()).role();
    /**
     * Set.of requires the method role and the field role to differ; equal roles would make class
     * initialisation throw.
     */
    protected static final Set<String> EJB          = Set.of(EJB_METHOD, EJB_FIELD);
    protected static final String      RESOURCE_METHOD = (new ResourceMethodAnnotation()).role();
    protected static final String      RESOURCE_FIELD = (new ResourceFieldAnnotation()).role();
    protected static final Set<String> RESOURCE     = Set.of(RESOURCE_METHOD, RESOURCE_FIELD);
}
