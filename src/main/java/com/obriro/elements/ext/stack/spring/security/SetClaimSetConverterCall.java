/*
 * Declares a call frame for NimbusJwtDecoder.setClaimSetConverter from Spring Security's OAuth2
 * JWT support. Constant overrides of AbstractJavaCallFrame supply the target method, a role key,
 * and a config title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SetClaimSetConverterCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // Fully qualified target, ending in the method name without any parameter types.
        return "org.springframework.security.oauth2.jwt.NimbusJwtDecoder.setClaimSetConverter";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/SetClaimSetConverterMethod";
    }

    @Override
    public @ConfigTitle String title() {
        // The title drops the package and keeps only the class name, the method name and the word
        // call.
        return "NimbusJwtDecoder.setClaimSetConverter call";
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
