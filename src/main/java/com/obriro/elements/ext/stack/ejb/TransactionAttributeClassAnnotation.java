/*
 * Describes the javax.ejb.TransactionAttribute annotation when it is placed on a class, by handing
 * its class-annotation base frame fixed values. The config markers tag the methods that supply the
 * title, icon and group.
 */
package com.obriro.elements.ext.stack.ejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class TransactionAttributeClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // TransactionAttributeMethodAnnotation returns the same name; the class frame and the
        // separate role keep the two elements apart.
        return "javax.ejb.TransactionAttribute";
    }

    @Override
    public String role() {
        return "EJB/TransactionAttributeClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@TransactionAttribute class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String  group() {
        return "Enterprise JavaBeans (JSR 345)";
    }
}
