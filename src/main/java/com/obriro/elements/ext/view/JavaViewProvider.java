/*
 * Registers eighteen view node providers for Java technologies, with blank lines separating
 * testing, bean, factory, bridge, endpoint, data, security and integration providers. Unlike
 * JsViewProvider, it registers them without any condition. Each call builds a new unmodifiable set
 * of new instances, and Set.of defines no iteration order, so neither the order nor the grouping
 * of the list affects the result.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.ext.view.bean.uat.java.DefaultJavaEJB;
import com.obriro.elements.ext.view.bean.uat.java.DefaultJavaSpringAutowired;
import com.obriro.elements.ext.view.bridge.uat.java.DefaultJavaSpringRepository;
import com.obriro.elements.ext.view.data.DefaultJakartaPA;
import com.obriro.elements.ext.view.endpoint.uat.java.DefaultJavaBlade;
import com.obriro.elements.ext.view.endpoint.uat.java.DefaultJavaJakartaRs;
import com.obriro.elements.ext.view.endpoint.uat.java.DefaultJavaJakartaWs;
import com.obriro.elements.ext.view.endpoint.uat.java.DefaultJavaJaxRs;
import com.obriro.elements.ext.view.endpoint.uat.java.DefaultJavaJaxWs;
import com.obriro.elements.ext.view.endpoint.uat.java.DefaultJavaSpringController;
import com.obriro.elements.ext.view.endpoint.uat.java.DefaultJavaSpringEndpoint;
import com.obriro.elements.ext.view.factory.uat.java.DefaultJavaSpringConfiguration;
import com.obriro.elements.ext.view.integration.uat.java.DefaultJavaSpringIntegration;
import com.obriro.elements.ext.view.security.uat.java.DefaultJavaJakartaSecurity;
import com.obriro.elements.ext.view.security.uat.java.DefaultJavaJavaxSecurity;
import com.obriro.elements.ext.view.security.uat.java.DefaultJavaSpringSecurity;
import com.obriro.elements.ext.view.testing.uat.java.DefaultJavaAllureTesting;
import com.obriro.elements.service.view.ViewNode;
import com.obriro.elements.service.view.ViewNodeProvider;

import java.util.Set;

public class JavaViewProvider implements ViewNodeProvider {
    @Override
    public Set<ViewNode> getNodes() {
        // To support another Java technology, add its provider instance to this list. Set.of
        // throws if two elements are equal, which can only happen here if a provider class defines
        // equality so that separate instances compare equal.
        return Set.of(
                new DefaultJavaAllureTesting(),

                new DefaultJavaSpringAutowired(),
                new DefaultJavaEJB(),

                new DefaultJavaSpringConfiguration(),

                new DefaultJavaSpringRepository(),

                new DefaultJavaBlade(),
                new DefaultJavaSpringController(),
                new DefaultJavaSpringEndpoint(),
                new DefaultJavaJaxWs(),
                new DefaultJavaJakartaWs(),
                new DefaultJavaJaxRs(),
                new DefaultJavaJakartaRs(),

                new DefaultJavaxPA(),
                new DefaultJakartaPA(),

                new DefaultJavaSpringSecurity(),
                new DefaultJavaJavaxSecurity(),
                new DefaultJavaJakartaSecurity(),

                new DefaultJavaSpringIntegration()

        );
    }
}
