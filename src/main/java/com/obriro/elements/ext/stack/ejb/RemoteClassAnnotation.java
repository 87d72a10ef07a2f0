/*
 * Class-level element for the Remote annotation, handing AbstractUATClassAnnotationFrame a
 * constant name, role, title, TYPE_ALL icon and EJB group; nothing is stored.
 */
package com.obriro.elements.ext.stack.ejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with javax.ejb.Remote.
 */
public class RemoteClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * Paired with LocalClassAnnotation, which returns javax.ejb.Local; the two differ only in
     * their name, role and title strings.
     */
    @Override
    public String annotation() {
        return "javax.ejb.Remote";
    }

    @Override
    public String role() {
        return "EJB/RemoteClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Remote class";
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
