/*
 * Base for javax security structure nodes, exposing the javax RolesAllowed method-annotation role,
 * computed once at class load.
 */
package com.obriro.elements.ext.view.security.uat;

import com.obriro.elements.ext.stack.jsecurity.RolesAllowedMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

public abstract class AbstractUATJavaxSecurity extends AbstractStructureNode
{
	protected  static final String ROLES_ALLOWED = new RolesAllowedMethodAnnotation().role();
}
