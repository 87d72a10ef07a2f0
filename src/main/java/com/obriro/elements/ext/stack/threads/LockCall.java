/*
 * Configures the inherited AbstractJavaCallFrame for calls to Lock.lock. It supplies the qualified
 * method name, the role THREAD/LockMethod, and a title, icon and group grouped under Threads.
 */
package com.obriro.elements.ext.stack.threads;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LockCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "java.util.concurrent.locks.Lock.lock";
    }

    @Override
    public String role() {
        return "THREAD/LockMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Lock.lock call";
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
