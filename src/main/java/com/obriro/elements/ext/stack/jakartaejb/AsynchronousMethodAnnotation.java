/*
 * Registers jakarta.ejb.Asynchronous for the method-annotation frame. It supplies a role, title,
 * operation icon and the Enterprise JavaBeans group as constants.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * @ClassName AsynchronousMethodAnnotation
 */
public class AsynchronousMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.Asynchronous";
    }

    @Override
    public String role() {
        // The role differs from the class-level entry for the same annotation, so the two stay
        // apart.
        return "JAKARTAEJB/AsynchronousMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Asynchronous method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // The operation icon is used here, whereas the class-level counterpart returns TYPE_ALL.
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }

}
