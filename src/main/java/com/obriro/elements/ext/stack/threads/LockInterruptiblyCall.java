/*
 * Configures the inherited AbstractJavaCallFrame for calls to Lock.lockInterruptibly. It supplies
 * the qualified method name, the role THREAD/LockInterruptiblyMethod, and a title, icon and group
 * under Threads.
 */
package com.obriro.elements.ext.stack.threads;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LockInterruptiblyCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "java.util.concurrent.locks.Lock.lockInterruptibly";
    }

    @Override
    public String role() {
        return "THREAD/LockInterruptiblyMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Lock.lockInterruptibly call";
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
