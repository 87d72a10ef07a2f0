/*
 * Registers jakarta.ejb.EJB as a class-level annotation. Its constant role, title, type icon and
 * group are handed to the abstract class-annotation frame.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class EJBClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.EJB";
    }

    @Override
    public String role() {
        // Three entries share jakarta.ejb.EJB; they differ by base class, role, title and icon.
        return "JAKARTAEJB/EJBClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@EJB class";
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
