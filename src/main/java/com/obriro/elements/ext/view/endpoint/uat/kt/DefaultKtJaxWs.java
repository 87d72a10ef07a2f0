/*
 * Supplies the Kotlin-side detail view for JAX-WS services declared with the WebService annotation
 * of the jaxws stack package. It fills the AbstractKtWs WebMethod and WebResult roles from that
 * package and labels the view.
 */
package com.obriro.elements.ext.view.endpoint.uat.kt;

import com.obriro.elements.ext.stack.endpoint.JaxWsWebServiceAnnotation;
import com.obriro.elements.ext.stack.jaxws.WebMethodMethodAnnotation;
import com.obriro.elements.ext.stack.jaxws.WebResultMethodAnnotation;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATJaxWs;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.ElementNode;
import com.intellij.psi.PsiClass;

public class DefaultKtJaxWs extends AbstractKtWs {
    public DefaultKtJaxWs() {
        WEBMETHOD = new WebMethodMethodAnnotation().role();
        WEBRESULT = new WebResultMethodAnnotation().role();
    }

    @Override
    public boolean accept(ElementNode parent) {
        // A node qualifies only if it carries that WebService role and is anchored on a PsiClass.
        // Anything else returns false.
        if (parent instanceof ExplorerUATJaxWs.ExplorerJaxWSNode n) {
            return n.getRoled().role()
                    .equals(new JaxWsWebServiceAnnotation().role()) && n.getRoled().anchor() instanceof PsiClass;
        }
        return false;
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
