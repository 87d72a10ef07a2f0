/*
 * Declares a call frame for AuthenticationManagerBuilder.userDnPatterns from Spring Security's
 * authentication builders. Constant overrides of AbstractJavaCallFrame supply the target method, a
 * role key, and a config title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class UserDnPatternsCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // The name runs from package to method with dots and leaves out parameter types.
        return "org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder.userDnPatterns";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/UserDnPatternsMethod";
    }

    @Override
    public @ConfigTitle String title() {
        // The title uses the simple class name, so the long builders package stays out of the
        // display text.
        return "AuthenticationManagerBuilder.userDnPatterns call";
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
