/*
 * Declares a call frame for simpSubscribeDestMatchers on Spring Security's
 * MessageSecurityMetadataSourceRegistry. Constant overrides of AbstractJavaCallFrame give the
 * target method, a role key, and a config title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SimpSubscribeDestMatchersCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // The same registry class as SimpDestMatchersCall, but a different method, so each gets
        // its own frame.
        return "org.springframework.security.config.annotation.web.messaging.MessageSecurityMetadataSourceRegistry.simpSubscribeDestMatchers";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/SimpSubscribeDestMatchersMethod";
    }

    @Override
    public @ConfigTitle String title() {
        // The title keeps the registry's simple class name so it reads apart from the other two
        // messaging matcher frames.
        return "MessageSecurityMetadataSourceRegistry.simpSubscribeDestMatchers call";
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
