/*
 * Supplies the fifteen explorer view nodes for UAT code, covering testing, beans, factories,
 * repositories, endpoints, persistence, security and integration. Unlike the Kotlin and Python
 * providers, it checks no plugin, so these nodes are always offered.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.ext.view.bean.uat.ExplorerUATEJBBean;
import com.obriro.elements.ext.view.bean.uat.ExplorerUATSpringBean;
import com.obriro.elements.ext.view.bridge.uat.ExplorerUATSpringRepository;
import com.obriro.elements.ext.view.data.uat.ExplorerUATJavaxPA;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATBlade;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATJaxRs;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATJaxWs;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATSpringController;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATSpringEndpoint;
import com.obriro.elements.ext.view.factory.uat.ExplorerUATSpringFactory;
import com.obriro.elements.ext.view.integration.uat.ExplorerUATSpringIntegration;
import com.obriro.elements.ext.view.security.uat.ExplorerUATJakartaSecurity;
import com.obriro.elements.ext.view.security.uat.ExplorerUATJavaxSecurity;
import com.obriro.elements.ext.view.security.uat.ExplorerUATSpringSecurity;
import com.obriro.elements.ext.view.testing.uat.ExplorerUATAllureTesting;
import com.obriro.elements.service.view.ViewNode;
import com.obriro.elements.service.view.ViewNodeProvider;

import java.util.Set;

public class UATViewProvider implements ViewNodeProvider {
    @Override
    public Set<ViewNode> getNodes() {
        // A new set of node instances is built on each call. Set.of makes it immutable and
        // unordered, and it would fail with IllegalArgumentException if two nodes compared equal.
        return Set.of(
                new ExplorerUATAllureTesting(),
                new ExplorerUATSpringBean(),
                new ExplorerUATEJBBean(),
                new ExplorerUATSpringFactory(),
                new ExplorerUATSpringRepository(),
                new ExplorerUATBlade(),
                new ExplorerUATSpringController(),
                new ExplorerUATSpringEndpoint(),
                new ExplorerUATJaxWs(),
                new ExplorerUATJaxRs(),
                new ExplorerUATJavaxPA(),
                new ExplorerUATSpringSecurity(),
                new ExplorerUATJavaxSecurity(),
                new ExplorerUATJakartaSecurity(),
                new ExplorerUATSpringIntegration());
    }
}
