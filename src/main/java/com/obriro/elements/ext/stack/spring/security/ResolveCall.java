/*
 * Declares a call frame for DefaultBearerTokenResolver.resolve from Spring Security's OAuth2
 * resource server. The constant overrides of AbstractJavaCallFrame supply the target method, a
 * role key, and a config title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ResolveCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // Fully qualified, ending in the method name and carrying no parameter types.
        return "org.springframework.security.oauth2.server.resource.web.DefaultBearerTokenResolver.resolve";
    }

    @Override
    public String role() {
        // Role key is the SPRING_SECURITY prefix, a slash, then the method name with a Method
        // suffix.
        return "SPRING_SECURITY/ResolveMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "DefaultBearerTokenResolver.resolve";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Security";
    }
}
