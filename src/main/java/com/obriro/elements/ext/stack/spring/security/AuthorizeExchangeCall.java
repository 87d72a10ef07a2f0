/*
 * Provides constant descriptors for calls to ServerHttpSecurity.authorizeExchange, the reactive
 * web counterpart of the servlet HttpSecurity methods covered nearby.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for calls to ServerHttpSecurity.authorizeExchange.
 */
public class AuthorizeExchangeCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // The package is config.web.server, distinct from the config.annotation.web.builders
        // package used by the csrf frame.
        return "org.springframework.security.config.web.server.ServerHttpSecurity.authorizeExchange";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/AuthorizeExchangeMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "ServerHttpSecurity.authorizeExchange call";
    }

    @Override
    public @ConfigIcon Icon icon() {
        // Uses the statement icon, as all call frames do.
        return Icons.STATEMENT_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        // This is the same group literal as every frame in the security package.
        return "Spring Security";
    }
}
