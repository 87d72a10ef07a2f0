/*
 * Tags calls to Blade.templateEngine, one of the call frames that hand a dotted method name to
 * AbstractJavaCallFrame.
 */
package com.obriro.elements.ext.stack.blade;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Blade's Blade.templateEngine.
 */
public class TemplateEngineCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        // Same owner type as EnvCall; only the method part of the dotted name differs.
        return "com.blade.Blade.templateEngine";
    }

    @Override
    public String role() {
        // Call-frame roles end in "Method" rather than the class name.
        return "BLADE/TemplateEngineMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Blade.templateEngine call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // Statement icon, shared with the other Blade call frames.
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Blade";
    }
}
