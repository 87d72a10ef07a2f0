/*
 * Declares a call frame for Spring Security's userdetails User.username through constant overrides
 * of AbstractJavaCallFrame. These supply the target method, a role key, and a config title, icon
 * and group.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class UsernameCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // Same class as RolesCall's target; only the method segment differs.
        return "org.springframework.security.core.userdetails.User.username";
    }

    @Override
    public String role() {
        // The key follows the sibling pattern of the SPRING_SECURITY prefix, a slash, and the
        // method name plus Method.
        return "SPRING_SECURITY/UsernameMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "User.username call";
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
