/*
 * Supplies the Kotlin-side detail view for JAX-RS endpoints marked with the path annotation from
 * the jaxrs stack package. The constructor fills every annotation role the AbstractKtRs base works
 * with from that package's annotation classes, not the jakarta ones, and collects the HTTP-verb
 * roles in ROUTING. accept admits only JAX-RS explorer nodes with that path role, and title and
 * tip label the view.
 */
package com.obriro.elements.ext.view.endpoint.uat.kt;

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

public class DefaultKtJaxRs extends AbstractKtRs {
    public DefaultKtJaxRs() {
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

        // Set.of rejects duplicates and nulls with an exception, so the seven verb roles must be
        // distinct and non-null. The path and media-type roles are kept out of the set.
        ROUTING = Set.of(GET, POST, PUT, DELETE, PATCH, HEAD, OPTIONS);
    }

    @Override
    public boolean accept(ElementNode parent) {
        // The path role is compared against a new annotation instance on each call. A non-JAX-RS
        // node, or one with another role, yields false.
        if (parent instanceof ExplorerUATJaxRs.ExplorerJaxRsNode n) {
            return n.getRoled().role()
                    .equals(new JaxRsPathAnnotation().role());
        }
        return false;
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
