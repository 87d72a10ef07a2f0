/*
 * Registers jakarta.ejb.EJB as a field-level annotation. It supplies a constant role, title,
 * property icon and the Enterprise JavaBeans group to the field-annotation frame.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class EJBFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.EJB";
    }

    @Override
    public String role() {
        // Shares its annotation name with the class and method EJB entries, so this role key is
        // what separates it.
        return "JAKARTAEJB/EJBFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@EJB field";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }

}
