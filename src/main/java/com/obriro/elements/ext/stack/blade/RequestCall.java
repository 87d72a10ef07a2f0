/*
 * Tags calls to Blade's RouteContext.request. As with the other call frames, method() supplies the
 * dotted owner and method name to AbstractJavaCallFrame, and the other members are constants.
 */
package com.obriro.elements.ext.stack.blade;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Blade's RouteContext.request.
 */
public class RequestCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        // Here the owner is RouteContext in the mvc package, not the Request type used by
        // AttributeCall and BodyToStringCall.
        return "com.blade.mvc.RouteContext.request";
    }

    @Override
    public String role() {
        // Call-frame roles drop "Call" and append "Method" to the name.
        return "BLADE/RequestMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "RouteContext.request call";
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
