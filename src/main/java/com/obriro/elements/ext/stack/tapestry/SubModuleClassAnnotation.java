/*
 * Describes classes carrying one Tapestry IoC annotation with fixed strings and the class icon,
 * and extends the class-annotation base.
 */
package com.obriro.elements.ext.stack.tapestry;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Tapestry's SubModule annotation.
 */
public class SubModuleClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        // Together with ServiceId, one of the two class markers here that name an ioc.annotations
        // type; Secure is the page-annotation one.
        return "org.apache.tapestry5.ioc.annotations.SubModule";
    }

    @Override
    public String role() {
        return "TAPESTRY/SubModuleClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@SubModule class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // TYPE_ALL matches the other class markers.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Tapestry";
    }
}
