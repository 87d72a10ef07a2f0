/*
 * Supplies the Kotlin-side detail view for JAX-WS services declared with the jakarta WebService
 * annotation. It loads the jakarta WebMethod and WebResult roles into the AbstractKtWs fields and
 * gives the view its label.
 */
package com.obriro.elements.ext.view.endpoint.uat.kt;

import com.obriro.elements.ext.stack.endpoint.JakartaWsWebServiceAnnotation;
import com.obriro.elements.ext.stack.jakartaws.WebMethodMethodAnnotation;
import com.obriro.elements.ext.stack.jakartaws.WebResultMethodAnnotation;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATJaxWs;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.ElementNode;
import com.intellij.psi.PsiClass;

public class DefaultKtJakartaWs extends AbstractKtWs {
    public DefaultKtJakartaWs() {
        WEBMETHOD = new WebMethodMethodAnnotation().role();
        WEBRESULT = new WebResultMethodAnnotation().role();
    }

    @Override
    public boolean accept(ElementNode parent) {
        // Both checks must hold: the node carries the jakarta WebService role and its anchor is a
        // PsiClass. Any other node returns false.
        if (parent instanceof ExplorerUATJaxWs.ExplorerJaxWSNode n) {
            return n.getRoled().role()
                    .equals(new JakartaWsWebServiceAnnotation().role()) && n.getRoled().anchor() instanceof PsiClass;
        }
        return false;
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
