/*
 * Base for Spring security structure nodes, exposing the Secured method-annotation role, computed
 * once at class load.
 */
package com.obriro.elements.ext.view.security.uat;

import com.obriro.elements.ext.stack.spring.security.SecuredMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

public abstract class AbstractUATSpringSecurity extends AbstractStructureNode
{
	protected  static final String SECURED_METHOD = new SecuredMethodAnnotation().role();
}
