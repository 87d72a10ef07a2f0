/*
 * Registers jakarta.ejb.MessageDriven as a class-level annotation. It supplies a fixed role,
 * title, type icon and group to the class-annotation frame.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MessageDrivenClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.MessageDriven";
    }

    @Override
    public String role() {
        // The title is identical to the javax MessageDriven entry; this role and the group are the
        // distinguishing values.
        return "JAKARTAEJB/MessageDrivenClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@MessageDriven class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }

}
