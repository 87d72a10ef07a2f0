/*
 * Field-level counterpart of EJBClassAnnotation, built on AbstractUATFieldAnnotationFrame with a
 * constant annotation name, role, title and group and the PROPERTY icon.
 */
package com.obriro.elements.ext.stack.ejb;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for fields annotated with javax.ejb.EJB.
 */
public class EJBFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.ejb.EJB";
    }

    @Override
    public String role() {
        return "EJB/EJBFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@EJB field";
    }

    /**
     * PROPERTY marks field elements, as in ResourceFieldAnnotation, while class elements use
     * TYPE_ALL and method elements use OPERATION_ALL.
     */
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
