/*
 * Tags calls to Blade's Request.bodyToString. Like the other Blade call frames, it names the
 * method for AbstractJavaCallFrame and gives fixed config values.
 */
package com.obriro.elements.ext.stack.blade;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Blade's Request.bodyToString.
 */
public class BodyToStringCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        // The owner is the same Request type that AttributeCall names; only the method part
        // differs.
        return "com.blade.mvc.http.Request.bodyToString";
    }

    @Override
    public String role() {
        // The role ends in "Method", keeping the call-frame naming in place of the class name.
        return "BLADE/BodyToStringMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Request.bodyToString call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Blade";
    }
}
