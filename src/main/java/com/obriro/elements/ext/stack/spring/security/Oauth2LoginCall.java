/*
 * Describes calls to HttpSecurity.oauth2Login for the inherited call frame: method() gives the
 * owner type's qualified name followed by a dot and the method name, and the rest are fixed
 * labels.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for calls to HttpSecurity.oauth2Login.
 */
public class Oauth2LoginCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // The string gives no parameter types, only owner and method name.
        return "org.springframework.security.config.annotation.web.builders.HttpSecurity.oauth2Login";
    }

    @Override
    public String role() {
        // Role ends in Method although the class name ends in Call.
        return "SPRING_SECURITY/Oauth2LoginMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "HttpSecurity.oauth2Login call";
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
