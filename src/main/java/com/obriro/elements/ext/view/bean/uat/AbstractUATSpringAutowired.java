/*
 * Caches the role strings of the Spring Autowired method and field annotations, and their set, for
 * Spring view subclasses to match against.
 */
package com.obriro.elements.ext.view.bean.uat;

import com.obriro.elements.ext.stack.spring.framework.AutowiredFieldAnnotation;
import com.obriro.elements.ext.stack.spring.framework.AutowiredMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

import java.util.Set;

public abstract class AbstractUATSpringAutowired extends AbstractStructureNode {
    protected static final String      AUTOWIRED_METHOD   = (new AutowiredMethodAnnotation()).role();
    protected static final String      AUTOWIRED_FIELD    = (new AutowiredFieldAnnotation()).role();
    /**
     * Class initialisation fails if the two roles are equal, since Set.of rejects duplicates.
     */
    protected static final Set<String> AUTOWIRED          = Set.of(AUTOWIRED_METHOD, AUTOWIRED_FIELD);
}
