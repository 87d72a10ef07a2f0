/*
 * Exposes the role strings of Spring mapping annotations as constants for subclasses, each
 * obtained once at class load from a fresh annotation instance, and groups the method-level ones
 * into ROUTING.
 */
package com.obriro.elements.ext.view.endpoint.uat;

import com.obriro.elements.ext.stack.spring.framework.DeleteMappingMethodAnnotation;
import com.obriro.elements.ext.stack.spring.framework.GetMappingMethodAnnotation;
import com.obriro.elements.ext.stack.spring.framework.PatchMappingMathodAnnotation;
import com.obriro.elements.ext.stack.spring.framework.PostMappingMethodAnnotation;
import com.obriro.elements.ext.stack.spring.framework.PutMappingMethodAnnotation;
import com.obriro.elements.ext.stack.spring.framework.RequestMappingClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.RequestMappingMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

import java.util.Set;

public abstract class AbstractUATSpringController extends AbstractStructureNode {
    protected static final String GET = new GetMappingMethodAnnotation().role();
    protected static final String PUT = new PutMappingMethodAnnotation().role();
    protected static final String POST = new PostMappingMethodAnnotation().role();
    protected static final String DELETE = new DeleteMappingMethodAnnotation().role();
    protected static final String PATCH = new PatchMappingMathodAnnotation().role();
    protected static final String MAPPING_M = new RequestMappingMethodAnnotation().role();
    /**
     * The class-level mapping role is kept apart and left out of ROUTING, so a membership test on
     * ROUTING matches method-level mappings only.
     */
    protected static final String MAPPING_C = new RequestMappingClassAnnotation().role();


    /**
     * Like any Set.of call, this throws at class initialization if two of the roles coincide or
     * one is null.
     */
    protected static final Set<String> ROUTING = Set.of(
        GET,
        POST,
        PUT,
        DELETE,
        PATCH,
        MAPPING_M
    );
}
