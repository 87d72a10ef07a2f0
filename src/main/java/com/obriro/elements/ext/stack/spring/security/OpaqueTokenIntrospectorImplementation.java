/*
 * Returns fixed settings for an implementation frame aimed at OpaqueTokenIntrospector, found under
 * the resource server's introspection package. Title, icon and group are marked as config values;
 * role and the target type name are plain overrides without state.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks types that implement or extend Spring Security's OpaqueTokenIntrospector.
 */
public class OpaqueTokenIntrospectorImplementation extends AbstractUATInheritImplFrame {

    @Override
    public String inheritImpl() {
        return "org.springframework.security.oauth2.server.resource.introspection.OpaqueTokenIntrospector";
    }

    @Override
    public String role() {
        // Key format is group prefix, slash, then the class name unchanged.
        return "SPRING_SECURITY/OpaqueTokenIntrospectorImplementation";
    }

    @Override
    public @ConfigTitle String title() {
        return "OpaqueTokenIntrospector impl";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Security";
    }
}
