/*
 * Configures the shared JAX-RS row builder with the jaxrs package's annotation roles. The
 * constructor fills the path, media-type and verb role fields. accept limits the builder to
 * explorer JAX-RS nodes whose role equals the jaxrs path annotation's role. Child lookup, verb
 * tags, links and notes are all inherited from AbstractJavaRs.
 */
package com.obriro.elements.ext.view.endpoint.uat.java;

import com.obriro.elements.ext.stack.endpoint.JaxRsPathAnnotation;
import com.obriro.elements.ext.stack.jaxrs.ConsumesMethodAnnotation;
import com.obriro.elements.ext.stack.jaxrs.DELETEMethodAnnotation;
import com.obriro.elements.ext.stack.jaxrs.GETMethodAnnotation;
import com.obriro.elements.ext.stack.jaxrs.HEADMethodAnnotation;
import com.obriro.elements.ext.stack.jaxrs.OPTIONSMethodAnnotation;
import com.obriro.elements.ext.stack.jaxrs.PATCHMethodAnnotation;
import com.obriro.elements.ext.stack.jaxrs.POSTMethodAnnotation;
import com.obriro.elements.ext.stack.jaxrs.PUTMethodAnnotation;
import com.obriro.elements.ext.stack.jaxrs.PathMethodAnnotation;
import com.obriro.elements.ext.stack.jaxrs.ProducesMethodAnnotation;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATJaxRs;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.ElementNode;

import java.util.Set;

public class DefaultJavaJaxRs extends AbstractJavaRs {

    public DefaultJavaJaxRs() {
        // The roles must be set in the constructor because the inherited lookups and tag
        // comparisons read them on every call.
        PATH = new PathMethodAnnotation().role();
        PRODUCES = new ProducesMethodAnnotation().role();
        CONSUMES = new ConsumesMethodAnnotation().role();

        GET = new GETMethodAnnotation().role();
        PUT = new PUTMethodAnnotation().role();
        POST = new POSTMethodAnnotation().role();
        DELETE = new DELETEMethodAnnotation().role();
        PATCH = new PATCHMethodAnnotation().role();
        HEAD = new HEADMethodAnnotation().role();
        OPTIONS = new OPTIONSMethodAnnotation().role();

        // Set.of throws IllegalArgumentException on duplicates, so the seven verb roles must all
        // be distinct strings.
        ROUTING = Set.of(GET, POST, PUT, DELETE, PATCH, HEAD, OPTIONS);
    }

    @Override
    public boolean accept(ElementNode parent) {
        // A parent carrying the Jakarta path role fails this test and is matched by
        // DefaultJavaJakartaRs instead.
        return parent instanceof ExplorerUATJaxRs.ExplorerJaxRsNode n
                && n.getRoled().role().equals(new JaxRsPathAnnotation().role());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JAX-RS details";
    }

    @Override
    public String tip() {
        return "JAX-RS details";
    }

}
