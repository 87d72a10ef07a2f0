/*
 * Configures the web-service row builder with the jakartaws WebMethod and WebResult roles. accept
 * admits only explorer JAX-WS nodes whose role is the Jakarta WebService annotation's role and
 * whose anchor is a class.
 */
package com.obriro.elements.ext.view.endpoint.uat.java;

import com.obriro.elements.ext.stack.endpoint.JakartaWsWebServiceAnnotation;
import com.obriro.elements.ext.stack.jakartaws.WebMethodMethodAnnotation;
import com.obriro.elements.ext.stack.jakartaws.WebResultMethodAnnotation;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATJaxWs;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.ElementNode;
import com.intellij.psi.PsiClass;

public class DefaultJavaJakartaWs extends AbstractJavaWs {

    public DefaultJavaJakartaWs() {
        WEBMETHOD = new WebMethodMethodAnnotation().role();
        WEBRESULT = new WebResultMethodAnnotation().role();
    }

    @Override
    public boolean accept(ElementNode parent) {
        // Both checks must hold: a matching role anchored on something other than a PsiClass is
        // rejected.
        return parent instanceof ExplorerUATJaxWs.ExplorerJaxWSNode n && (
                n.getRoled().role().equals(new JakartaWsWebServiceAnnotation().role()) &&
                        n.getRoled().anchor() instanceof PsiClass);
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JAX-WS jakarta details";
    }

    @Override
    public String tip() {
        return "JAX-WS jakarta details";
    }
}
