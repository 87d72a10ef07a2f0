/*
 * Configures the inherited AbstractJavaCallFrame for calls to Semaphore.release. It supplies the
 * qualified method name, the role THREAD/ReleaseMethod, and the title, icon and group under
 * Threads.
 */
package com.obriro.elements.ext.stack.threads;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ReleaseCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "java.util.concurrent.Semaphore.release";
    }

    @Override
    public String role() {
        return "THREAD/ReleaseMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Semaphore.release call";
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
