/*
 * Describes javax.transaction.UserTransaction for an inherit-or-implement base frame, giving it
 * the type name, role, title, icon and group as constants. The config markers tag the methods that
 * supply the title, icon and group.
 */
package com.obriro.elements.ext.stack.ejb;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class UserTransactionImplementation extends AbstractUATInheritImplFrame {

    @Override
    public String inheritImpl() {
        // A fully qualified interface name, unlike the annotation names that the sibling EJB
        // elements return.
        return "javax.transaction.UserTransaction";
    }

    @Override
    public String role() {
        return "EJB/UserTransactionImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "UserTransaction impl";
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
