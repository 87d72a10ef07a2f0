/*
 * Declares a call frame for simpDestMatchers on Spring Security's
 * MessageSecurityMetadataSourceRegistry for messaging. Constant overrides of AbstractJavaCallFrame
 * give the target method, a role key, and a config title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SimpDestMatchersCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // This class name is shared with SimpSubscribeDestMatchersCall and SimpTypeMatchersCall;
        // only the final method segment differs.
        return "org.springframework.security.config.annotation.web.messaging.MessageSecurityMetadataSourceRegistry.simpDestMatchers";
    }

    @Override
    public String role() {
        // The role key repeats the method name with a Method suffix under the SPRING_SECURITY
        // prefix.
        return "SPRING_SECURITY/SimpDestMatchersMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "MessageSecurityMetadataSourceRegistry.simpDestMatchers call";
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
