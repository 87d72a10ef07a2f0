/*
 * Declares a call frame for Spring Security's userdetails User.roles through constant overrides of
 * AbstractJavaCallFrame. These supply the target method, a role key and a config title, icon and
 * group.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class RolesCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        return "org.springframework.security.core.userdetails.User.roles";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/RolesMethod";
    }

    @Override
    public @ConfigTitle String title() {
        // The @ConfigTitle text is built from the simple class name, the method name and the word
        // call, unlike the fully qualified name in method().
        return "User.roles call";
    }

    @Override
    public @ConfigIcon Icon icon() {
        // Returns the same STATEMENT_ALL icon as the other call frames alongside it.
        return Icons.STATEMENT_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Security";
    }
}
