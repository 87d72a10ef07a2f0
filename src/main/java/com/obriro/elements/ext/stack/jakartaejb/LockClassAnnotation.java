/*
 * Registers jakarta.ejb.Lock as a class-level annotation. It supplies a constant role, title, type
 * icon and group to the abstract class-annotation frame.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LockClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.Lock";
    }

    @Override
    public String role() {
        // Companion of LockMethodAnnotation for the same annotation, told apart by role and base
        // class.
        return "JAKARTAEJB/LockClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Lock class";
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
