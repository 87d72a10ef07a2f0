/*
 * Provides AbstractUATInheritImplFrame with a qualified Java type name via inheritImpl, together
 * with fixed role, title, icon and group values. No state is held.
 */
package com.obriro.elements.ext.stack.struts2;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ActionMapperImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "org.apache.struts2.dispatcher.mapper.ActionMapper";
    }

    @Override
    public String role() {
        return "STRUTS2/ActionMapperImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "ActionMapper impl";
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
