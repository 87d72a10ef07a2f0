/*
 * Declares a call frame for Spring Security's AbstractRequestMatcherRegistry.requestMatchers. It
 * does this by overriding AbstractJavaCallFrame with constants for the target method name, a role
 * key, and a title, icon and group tagged for config.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class RequestMatchersCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // Package, class and method name are joined by dots; the string carries no parameter
        // types.
        return "org.springframework.security.config.annotation.web.AbstractRequestMatcherRegistry.requestMatchers";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/requestMatchersMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "AbstractRequestMatcherRegistry.requestMatchers call";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Security";
    }

    /**
     * Of these Spring Security frames, only this one overrides ancestors, and it returns true; the
     * others keep whatever the base class returns.
     */
    @Override
    protected boolean ancestors() {
        return true;
    }
}
