/*
 * Returns constants that let the inherited call frame target calls to
 * DefaultCookieSerializer.setCookiePath. It shares the owner type, group and statement icon with
 * the other cookie-serializer call frames; only method name, role and title vary.
 */
package com.obriro.elements.ext.stack.spring.session;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for calls to DefaultCookieSerializer.setCookiePath.
 */
public class SetCookiePathCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // Owner type is in web.http; the segment after the last dot is the method name.
        return "org.springframework.session.web.http.DefaultCookieSerializer.setCookiePath";
    }

    @Override
    public String role() {
        // Key follows the Method-suffix form used by every call frame here.
        return "SPRING_SESSION/SetCookiePathMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "DefaultCookieSerializer.setCookiePath call";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Session";
    }
}
