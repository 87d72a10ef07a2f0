/*
 * Tags methods carrying Blade's @GetRoute annotation. Each HTTP verb has its own class with its
 * own role and title, while the parent, icon and group are the same for all of them.
 */
package com.obriro.elements.ext.stack.blade;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Blade's GetRoute annotation.
 */
public class GetRouteMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // Full dotted name; only the GetRoute part differs from the sibling route frames.
        return "com.blade.mvc.annotation.GetRoute";
    }

    @Override
    public String role() {
        // Distinct role key, so GET routes can be told apart from other route frames.
        return "BLADE/GetRouteMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@GetRoute method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // Operation icon, as for every method-annotation frame.
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Blade";
    }
}
