/*
 * Registers jakarta.ejb.MessageDrivenBean as a supertype whose implementations are detected. It
 * returns constant role, title, icon and group to the abstract inherit-impl frame.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MessageDrivenBeanImplementation extends AbstractUATInheritImplFrame {

    @Override
    public String inheritImpl() {
        return "jakarta.ejb.MessageDrivenBean";
    }

    @Override
    public String role() {
        // The title matches the javax entry in the integration package, so role and group are what
        // tell the two apart.
        return "JAKARTAEJB/MessageDrivenBeanImplementation";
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
