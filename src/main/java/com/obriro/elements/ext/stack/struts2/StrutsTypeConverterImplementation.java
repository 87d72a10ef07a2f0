/*
 * Provides AbstractUATInheritImplFrame with a qualified Java type name through inheritImpl,
 * together with a fixed role key, title, icon and group label. All values are constants.
 */
package com.obriro.elements.ext.stack.struts2;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class StrutsTypeConverterImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "org.apache.struts2.util.StrutsTypeConverter";
    }

    @Override
    public String role() {
        return "STRUTS2/StrutsTypeConverterImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "StrutsTypeConverter impl";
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
