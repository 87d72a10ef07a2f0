/*
 * Supplies AbstractUATInheritImplFrame with a Java type name through inheritImpl, plus a role key,
 * title, icon and group label. Every value is a constant.
 */
package com.obriro.elements.ext.stack.struts2;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ActionFormInherit extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "org.apache.struts.action.ActionForm";
    }

    @Override
    public String role() {
        return "STRUTS2/ActionFormInherit";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "ActionForm inheritance";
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
