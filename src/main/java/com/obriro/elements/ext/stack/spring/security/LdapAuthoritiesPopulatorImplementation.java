/*
 * Matches types deriving from LdapAuthoritiesPopulator by returning its fully qualified name from
 * inheritImpl, with every other override returning a constant.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks types that implement or extend Spring Security's LdapAuthoritiesPopulator.
 */
public class LdapAuthoritiesPopulatorImplementation extends AbstractUATInheritImplFrame {

    @Override
    public String inheritImpl() {
        // The interface is in ldap.userdetails, a separate package from the core.userdetails used
        // by the getPassword frame.
        return "org.springframework.security.ldap.userdetails.LdapAuthoritiesPopulator";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/LdapAuthoritiesPopulatorImplementation";
    }

    @Override
    public @ConfigTitle String title() {
        return "LdapAuthoritiesPopulator impl";
    }

    @Override
    public @ConfigIcon Icon icon() {
        // Uses the type icon, as the other inheritance and class-annotation frames do.
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Security";
    }
}
