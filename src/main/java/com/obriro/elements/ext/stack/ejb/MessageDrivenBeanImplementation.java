/*
 * Supplies AbstractUATInheritImplFrame with a supertype name through inheritImpl instead of an
 * annotation name, plus a constant role, title, icon and group. MessageDrivenClassAnnotation
 * covers the annotation form under a separate role.
 */
package com.obriro.elements.ext.stack.ejb;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes that extend or implement javax.ejb.MessageDrivenBean.
 */
public class MessageDrivenBeanImplementation extends AbstractUATInheritImplFrame {

    /**
     * A fully qualified type name rather than an annotation name; how it is matched is left to the
     * base frame.
     */
    @Override
    public String inheritImpl() {
        return "javax.ejb.MessageDrivenBean";
    }

    @Override
    public String role() {
        return "EJB/MessageDrivenBeanImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "MessageDrivenBean impl";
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
