/*
 * Describes the javax.ejb.TransactionManagement class annotation as a stack element by handing its
 * class-annotation base frame fixed values. The config markers tag the methods that supply the
 * title, icon and group.
 */
package com.obriro.elements.ext.stack.ejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class TransactionManagementClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.ejb.TransactionManagement";
    }

    @Override
    public String role() {
        return "EJB/TransactionManagementClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@TransactionManagement class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String  group() {
        // The same group string as the other EJB elements here, so they share one group.
        return "Enterprise JavaBeans (JSR 345)";
    }
}
