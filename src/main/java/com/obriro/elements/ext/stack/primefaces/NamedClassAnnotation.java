/*
 * Describes a class-annotation frame for jakarta.inject.Named, extending
 * AbstractUATClassAnnotationFrame instead of the call-frame base the other PrimeFaces classes use;
 * every value is a constant.
 */
package com.obriro.elements.ext.stack.primefaces;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class NamedClassAnnotation extends AbstractUATClassAnnotationFrame {
    /**
     * Fully qualified annotation type name, not a method path.
     */
    @Override
    public String annotation() {
        return "jakarta.inject.Named";
    }

    @Override
    public String role() {
        return "PRIMEFACES/NamedClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Named class";
    }

    /**
     * TYPE_ALL icon, unlike the STATEMENT_ALL icon returned by the call frames in this package.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "PrimeFaces";
    }
}
