/*
 * Supplies AbstractJavaCallFrame with one target method, written as the class's qualified name and
 * the method name joined by a dot, plus constant role, title, icon and group values.
 */
package com.obriro.elements.ext.stack.struts2;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SetLocationCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "org.apache.struts2.result.ServletDispatcherResult.setLocation";
    }

    @Override
    public String role() {
        return "STRUTS2/SetLocationMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "ServletDispatcherResult.setLocation call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Struts 2";
    }
}
