/*
 * Configures the inherited AbstractJavaCallFrame for calls to ExecutorService.execute. It supplies
 * the target method, the role THREAD/ExecuteMethod, and the title, icon and group shown under
 * Threads.
 */
package com.obriro.elements.ext.stack.threads;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ExecuteCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "java.util.concurrent.ExecutorService.execute";
    }

    @Override
    public String role() {
        return "THREAD/ExecuteMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "ExecutorService.execute call";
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
