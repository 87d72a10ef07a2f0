/*
 * Configures the shared JAX-RS row builder with the jakartars annotation roles. The constructor
 * fills the path, media-type and verb role fields from those descriptors. accept limits the
 * builder to explorer JAX-RS nodes whose role equals the Jakarta path annotation's role. Child
 * lookup and rendering come entirely from AbstractJavaRs.
 */
package com.obriro.elements.ext.view.endpoint.uat.java;

import com.obriro.elements.ext.stack.endpoint.JakartaRsPathAnnotation;
import com.obriro.elements.ext.stack.jakartars.ConsumesMethodAnnotation;
import com.obriro.elements.ext.stack.jakartars.DELETEMethodAnnotation;
import com.obriro.elements.ext.stack.jakartars.GETMethodAnnotation;
import com.obriro.elements.ext.stack.jakartars.HEADMethodAnnotation;
import com.obriro.elements.ext.stack.jakartars.OPTIONSMethodAnnotation;
import com.obriro.elements.ext.stack.jakartars.PATCHMethodAnnotation;
import com.obriro.elements.ext.stack.jakartars.POSTMethodAnnotation;
import com.obriro.elements.ext.stack.jakartars.PUTMethodAnnotation;
import com.obriro.elements.ext.stack.jakartars.PathMethodAnnotation;
import com.obriro.elements.ext.stack.jakartars.ProducesMethodAnnotation;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATJaxRs;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.ElementNode;

import java.util.Set;

public class DefaultJavaJakartaRs extends AbstractJavaRs {

    public DefaultJavaJakartaRs() {
        // Each role is read from a fresh descriptor instance; this must happen here because every
        // inherited lookup reads these fields.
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

        // Only these seven verbs make a method a child. Set.of rejects duplicate elements, so two
        // verbs resolving to the same role string would make construction throw
        // IllegalArgumentException.
        ROUTING = Set.of(GET, POST, PUT, DELETE, PATCH, HEAD, OPTIONS);
    }

    @Override
    public boolean accept(ElementNode parent) {
        // Selection is by role alone: a parent carrying the jaxrs path role fails here and matches
        // DefaultJavaJaxRs instead.
        return parent instanceof ExplorerUATJaxRs.ExplorerJaxRsNode n
                && n.getRoled().role().equals(new JakartaRsPathAnnotation().role());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JAX-RS (jakarta) details";
    }

    @Override
    public String tip() {
        return "JAX-RS (jakarta) details";
    }
}
