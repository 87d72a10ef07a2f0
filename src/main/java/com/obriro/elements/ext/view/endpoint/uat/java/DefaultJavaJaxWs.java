/*
 * Configures the web-service row builder with the jaxws WebMethod and WebResult roles. accept
 * admits only explorer JAX-WS nodes that carry the jaxws WebService annotation's role and are
 * anchored on a class.
 */
package com.obriro.elements.ext.view.endpoint.uat.java;

import com.obriro.elements.ext.stack.endpoint.JaxWsWebServiceAnnotation;
import com.obriro.elements.ext.stack.jaxws.WebMethodMethodAnnotation;
import com.obriro.elements.ext.stack.jaxws.WebResultMethodAnnotation;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATJaxWs;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.ElementNode;
import com.intellij.psi.PsiClass;

public class DefaultJavaJaxWs extends AbstractJavaWs {

    public DefaultJavaJaxWs() {
        WEBMETHOD = new WebMethodMethodAnnotation().role();
        WEBRESULT = new WebResultMethodAnnotation().role();
    }

    @Override
    public boolean accept(ElementNode parent) {
        // The role check separates this builder from the Jakarta one, and the PsiClass check
        // rejects nodes anchored elsewhere.
        return parent instanceof ExplorerUATJaxWs.ExplorerJaxWSNode n && (
                n.getRoled().role().equals(new JaxWsWebServiceAnnotation().role()) &&
                        n.getRoled().anchor() instanceof PsiClass);
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JAX-WS details";
    }

    @Override
    public String tip() {
        return "JAX-WS details";
    }
}
