/*
 * Registers jakarta.ejb.DependsOn as a class-level annotation for the abstract class-annotation
 * frame. It returns a constant role, title, type icon and the Enterprise JavaBeans group.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DependsOnClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.DependsOn";
    }

    @Override
    public String role() {
        return "JAKARTAEJB/DependsOnClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@DependsOn class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        // Same group string as the other entries in this package.
        return "Enterprise JavaBeans (JSR 345)";
    }

}
