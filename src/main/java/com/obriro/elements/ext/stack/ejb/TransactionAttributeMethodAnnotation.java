/*
 * Describes the javax.ejb.TransactionAttribute annotation when it is placed on a method, by
 * handing its method-annotation base frame fixed values. The config markers tag the methods that
 * supply the title, icon and group.
 */
package com.obriro.elements.ext.stack.ejb;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class TransactionAttributeMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.ejb.TransactionAttribute";
    }

    @Override
    public String role() {
        // Must differ from the class-level role, because both elements share one annotation name.
        return "EJB/TransactionAttributeMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@TransactionAttribute method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // OPERATION_ALL, where the class-level elements use TYPE_ALL.
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String  group() {
        return "Enterprise JavaBeans (JSR 345)";
    }
}
