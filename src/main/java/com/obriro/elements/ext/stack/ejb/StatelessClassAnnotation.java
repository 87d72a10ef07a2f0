/*
 * Describes the javax.ejb.Stateless class annotation as a stack element by handing its base frame
 * fixed values. The @ConfigTitle, @ConfigIcon and @ConfigGroup markers tag the methods that supply
 * the title, icon and group.
 */
package com.obriro.elements.ext.stack.ejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class StatelessClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // The fully qualified annotation name, not the simple "Stateless".
        return "javax.ejb.Stateless";
    }

    @Override
    public String role() {
        return "EJB/StatelessClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Stateless class";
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
