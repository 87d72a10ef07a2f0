/*
 * Gives AbstractUATInheritImplFrame a qualified Java type name through inheritImpl, plus a
 * constant role key, title, icon and group label.
 */
package com.obriro.elements.ext.stack.struts2;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ActionInherit extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "org.apache.struts.action.Action";
    }

    @Override
    public String role() {
        return "STRUTS2/ActionInherit";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Action inheritance";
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
