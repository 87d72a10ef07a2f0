/*
 * Configures the inherited AbstractJavaCallFrame for notifyAll calls. It supplies the method text,
 * the role THREAD/NotifyAllStatement, and a title, icon and group under Threads.
 */
package com.obriro.elements.ext.stack.threads;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class NotifyAllStatement extends AbstractJavaCallFrame {
    @Override
    public String role() {
        return "THREAD/NotifyAllStatement";
    }

    @Override
    public String method() {
        return "notifyAll(";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Object.notifyAll call";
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
