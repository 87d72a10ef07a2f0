/*
 * Registers jakarta.ejb.Lock as a method-level annotation. It hands a constant role, title,
 * operation icon and group to the method-annotation frame.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LockMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.Lock";
    }

    @Override
    public String role() {
        // Differs from the class-level Lock role, which keeps the two entries separate.
        return "JAKARTAEJB/LockMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Lock method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // The operation icon is used, whereas the class-level Lock entry uses TYPE_ALL.
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }

}
