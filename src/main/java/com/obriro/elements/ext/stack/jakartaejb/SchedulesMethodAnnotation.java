/*
 * Describes the method-level element for jakarta.ejb.Schedules with fixed values: the annotation
 * name, role key, title, icon and group label.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with jakarta.ejb.Schedules. The javax form is matched by the
 * class of the same name in the ejb package.
 */
public class SchedulesMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * The plural container annotation only; the singular Schedule is matched by a separate
     * element.
     */
    @Override
    public String annotation() {
        return "jakarta.ejb.Schedules";
    }

    @Override
    public String role() {
        return "JAKARTAEJB/SchedulesMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Schedules method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    /**
     * Every element in this package returns this same label.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }
}
