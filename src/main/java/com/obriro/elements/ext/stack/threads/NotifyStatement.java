/*
 * Configures the inherited AbstractJavaCallFrame for notify calls. It supplies the method text,
 * the role THREAD/NotifyStatement, and a title, icon and group under Threads.
 */
package com.obriro.elements.ext.stack.threads;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class NotifyStatement extends AbstractJavaCallFrame {
    @Override
    public String role() {
        return "THREAD/NotifyStatement";
    }

    @Override
    public String method() {
        return "notify(";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Object.notify call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Threads";
    }
}
