/*
 * Describes the element for classes that extend or implement jakarta.transaction.UserTransaction
 * by constants: the supertype name, role key, title, icon and group label.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes that extend or implement jakarta.transaction.UserTransaction. The javax
 * form is matched by the class of the same name in the ejb package.
 */
public class UserTransactionImplementation extends AbstractUATInheritImplFrame {

    /**
     * The type comes from the jakarta.transaction package, not jakarta.ejb, yet its group label is
     * the EJB one used across this package.
     */
    @Override
    public String inheritImpl() {
        return "jakarta.transaction.UserTransaction";
    }

    /**
     * The JAKARTAEJB prefix, a slash and the simple class name, so it differs from the key of a
     * same-named class elsewhere.
     */
    @Override
    public String role() {
        return "JAKARTAEJB/UserTransactionImplementation";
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
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }
}
