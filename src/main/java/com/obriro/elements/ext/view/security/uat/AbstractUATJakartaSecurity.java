/*
 * Shared base for Jakarta security structure nodes. It holds the role strings of the RolesAllowed,
 * DenyAll and PermitAll method annotations, read once at class load, plus a set that groups all
 * three for lookups.
 */
package com.obriro.elements.ext.view.security.uat;

import com.obriro.elements.ext.stack.jakartasecurity.DenyAllMethodAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.PermitAllMethodAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.RolesAllowedMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

import java.util.Set;

public abstract class AbstractUATJakartaSecurity extends AbstractStructureNode
{
	protected  static final String ROLES_ALLOWED = new RolesAllowedMethodAnnotation().role();
	protected  static final String DENY_ALL = new DenyAllMethodAnnotation().role();
	protected  static final String PERMIT_ALL = new PermitAllMethodAnnotation().role();
	/**
	 * Set.of rejects duplicates, so the three roles must differ or class initialization fails.
	 */
	protected static final Set<String> SECURED = Set.of(ROLES_ALLOWED, DENY_ALL, PERMIT_ALL);
}
