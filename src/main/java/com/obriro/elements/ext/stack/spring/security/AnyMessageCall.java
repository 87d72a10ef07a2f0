/*
 * Describes calls to anyMessage on the message security metadata source registry, returning a
 * literal from every override and keeping no state, so all instances match the same method.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for calls to MessageSecurityMetadataSourceRegistry.anyMessage.
 */
public class AnyMessageCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        return "org.springframework.security.config.annotation.web.messaging.MessageSecurityMetadataSourceRegistry.anyMessage";
    }

    @Override
    public String role() {
        // The role prefix is SPRING_SECURITY rather than the integration prefix, so this key
        // begins with a different segment from the integration frames.
        return "SPRING_SECURITY/AnyMessageMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "MessageSecurityMetadataSourceRegistry.anyMessage call";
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
