/*
 * Tags methods carrying Blade's general @Route annotation, with no HTTP verb in the name. The
 * per-verb annotations have their own frames, each with a different role key.
 */
package com.obriro.elements.ext.stack.blade;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Blade's Route annotation.
 */
public class RouteMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // The general Route annotation; GetRoute and the other verb forms are separate names and
        // are not covered here.
        return "com.blade.mvc.annotation.Route";
    }

    @Override
    public String role() {
        // Role key separate from the verb-specific route roles.
        return "BLADE/RouteMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Route method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // Operation icon, since this frame applies to methods.
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Blade";
    }
}
