/*
 * Supplies the Kotlin-side detail view for JAX-RS endpoints whose path annotation comes from the
 * jakarta stack package. The constructor loads every annotation role the AbstractKtRs base works
 * with from the jakarta annotation classes and groups the HTTP-verb roles into ROUTING. accept
 * then limits the view to JAX-RS explorer nodes that carry the jakarta path role, and title and
 * tip give the view its label.
 */
package com.obriro.elements.ext.view.endpoint.uat.kt;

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

public class DefaultKtJakartaRs extends AbstractKtRs {
    public DefaultKtJakartaRs() {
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

        // Set.of throws if two roles are equal or any is null, so each verb annotation must yield
        // a distinct, non-null role. PATH, PRODUCES and CONSUMES stay outside this set.
        ROUTING = Set.of(GET, POST, PUT, DELETE, PATCH, HEAD, OPTIONS);
    }

    @Override
    public boolean accept(ElementNode parent) {
        // The path role is compared with a fresh annotation instance on every call. Any other node
        // type, or a JAX-RS node tagged with a different path role, is rejected.
        if (parent instanceof ExplorerUATJaxRs.ExplorerJaxRsNode n) {
            return n.getRoled().role()
                    .equals(new JakartaRsPathAnnotation().role());
        }
        return false;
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
