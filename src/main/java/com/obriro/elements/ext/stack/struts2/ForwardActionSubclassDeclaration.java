/*
 * Gives AbstractUATInheritImplFrame a Java type name via inheritImpl, plus a fixed role key,
 * title, icon and group label.
 */
package com.obriro.elements.ext.stack.struts2;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ForwardActionSubclassDeclaration extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "struts.action.ForwardAction";
    }

    @Override
    public String role() {
        return "STRUTS2/ForwardAction";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "ForwardAction inheritance";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Struts 2";
    }
}
