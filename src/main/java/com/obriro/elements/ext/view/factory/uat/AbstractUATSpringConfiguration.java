/*
 * Base for explorer nodes that list Spring bean methods, holding the role string used to find them
 * in the report.
 */
package com.obriro.elements.ext.view.factory.uat;

import com.obriro.elements.ext.stack.spring.framework.BeanMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

public abstract class AbstractUATSpringConfiguration extends AbstractStructureNode {
    protected static final String BEAN = new BeanMethodAnnotation().role();
}
