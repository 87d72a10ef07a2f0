/*
 * Base for Spring repository detail nodes; holds the query-annotation role their method nodes look
 * up.
 */
package com.obriro.elements.ext.view.bridge.uat;

import com.obriro.elements.ext.stack.spring.data.QueryJpaMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

public abstract class AbstractUATSpringRepository extends AbstractStructureNode {
    protected final static String QUERY = new QueryJpaMethodAnnotation().role();
}
