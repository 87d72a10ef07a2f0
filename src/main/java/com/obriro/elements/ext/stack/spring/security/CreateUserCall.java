/*
 * Identifies calls to JdbcUserDetailsManager.createUser with stateless overrides that return
 * literals and the statement icon.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for calls to JdbcUserDetailsManager.createUser.
 */
public class CreateUserCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // Names the JDBC manager class itself, not an interface it implements, in a dotted
        // owner-plus-method form without parameters.
        return "org.springframework.security.provisioning.JdbcUserDetailsManager.createUser";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/CreateUserMethod";
    }

    @Override
    public @ConfigTitle String title() {
        // The title is the short class name and method, followed by the word call.
        return "JdbcUserDetailsManager.createUser call";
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
