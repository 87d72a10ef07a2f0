/*
 * Configures the inherited AbstractJavaCallFrame for wait calls. It supplies the method text, the
 * role THREAD/WaitStatement, and a title, icon and group under Threads.
 */
package com.obriro.elements.ext.stack.threads;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class WaitStatement extends AbstractJavaCallFrame {
    @Override
    public String role() {
        return "THREAD/WaitStatement";
    }

    @Override
    public String method() {
        return "wait(";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Object.wait call";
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
