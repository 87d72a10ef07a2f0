/*
 * Configures the inherited AbstractUATInheritImplFrame for implementations of Runnable. It
 * supplies the type name, the role THREAD/RunnableImplementation, and a title, icon and group
 * under Threads.
 */
package com.obriro.elements.ext.stack.threads;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class RunnableImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "lang.Runnable";
    }

    @Override
    public String role() {
        return "THREAD/RunnableImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Runnable impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Threads";
    }
}
