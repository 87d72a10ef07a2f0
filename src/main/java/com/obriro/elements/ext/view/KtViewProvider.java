/*
 * Supplies the view nodes for Kotlin code, but only when the IDE has the Kotlin plugin installed
 * and enabled; otherwise it supplies none. getNodes first asks isEnabled, then builds a new
 * immutable set of fourteen node instances on every call. The plugin lookup is repeated on each
 * call rather than cached.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.ext.view.bean.uat.kt.DefaultKtEJB;
import com.obriro.elements.ext.view.bean.uat.kt.DefaultKtSpringAutowired;
import com.obriro.elements.ext.view.bridge.uat.kt.DefaultKtSpringRepository;
import com.obriro.elements.ext.view.data.uat.kt.DefaultKtJakartaPA;
import com.obriro.elements.ext.view.data.uat.kt.DefaultKtJavaxPA;
import com.obriro.elements.ext.view.endpoint.uat.kt.DefaultKtBlade;
import com.obriro.elements.ext.view.endpoint.uat.kt.DefaultKtJakartaRs;
import com.obriro.elements.ext.view.endpoint.uat.kt.DefaultKtJakartaWs;
import com.obriro.elements.ext.view.endpoint.uat.kt.DefaultKtJaxRs;
import com.obriro.elements.ext.view.endpoint.uat.kt.DefaultKtJaxWs;
import com.obriro.elements.ext.view.endpoint.uat.kt.DefaultKtSpringController;
import com.obriro.elements.ext.view.endpoint.uat.kt.DefaultKtSpringEndpoint;
import com.obriro.elements.ext.view.factory.uat.kt.DefaultKtSpringConfiguration;
import com.obriro.elements.ext.view.testing.uat.kt.DefaultKtAllureTesting;
import com.obriro.elements.service.view.ViewNode;
import com.obriro.elements.service.view.ViewNodeProvider;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.Collections;
import java.util.Set;

public class KtViewProvider implements ViewNodeProvider {
    @Override
    public Set<ViewNode> getNodes() {
        // With Kotlin missing or disabled, callers get an empty set instead of nodes whose targets
        // cannot be found.
        if (!isEnabled()) {
            return Collections.emptySet();
        }
        // Set.of gives an unordered immutable set and throws IllegalArgumentException if two of
        // these nodes compare equal, so each node type must be distinct under equals.
        return Set.of(
                new DefaultKtAllureTesting(),
                new DefaultKtSpringAutowired(),
                new DefaultKtEJB(),
                new DefaultKtSpringConfiguration(),
                new DefaultKtSpringRepository(),
                new DefaultKtBlade(),
                new DefaultKtSpringController(),
                new DefaultKtSpringEndpoint(),
                new DefaultKtJaxWs(),
                new DefaultKtJakartaWs(),
                new DefaultKtJaxRs(),
                new DefaultKtJakartaRs(),
                new DefaultKtJavaxPA(),
                new DefaultKtJakartaPA());
    }

    public boolean isEnabled() {
        // PluginId.findId gives null when no plugin has registered this id, so the descriptor
        // lookup is skipped. findEnabledPlugin also gives null for a plugin that is installed but
        // disabled, so only an enabled Kotlin plugin makes this true.
        PluginId        id      = PluginId.findId("org.jetbrains.kotlin");
        IdeaPluginDescriptor descriptor = id != null ? PluginManager.getInstance().findEnabledPlugin(id) : null;

        return descriptor != null;
    }


}
