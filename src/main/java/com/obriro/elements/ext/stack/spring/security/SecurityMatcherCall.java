/*
 * Declares a call frame for HttpSecurity.securityMatcher in Spring Security's web builders. It
 * overrides AbstractJavaCallFrame with constants for the target method, a role key, and a config
 * title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SecurityMatcherCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // Names HttpSecurity in the builders package, not the matcher registry targeted by
        // RequestMatchersCall.
        return "org.springframework.security.config.annotation.web.builders.HttpSecurity.securityMatcher";
    }

    @Override
    public String role() {
        // Role key is the SPRING_SECURITY prefix and a slash, followed by the method name with a
        // Method suffix.
        return "SPRING_SECURITY/securityMatcherMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "HttpSecurity.securityMatcher call";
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
