/*
 * Configures the inherited AbstractJavaCallFrame for calls to ExecutorService.invokeAny. It
 * supplies the method name, the role THREAD/InvokeAnyMethod, and a title, icon and group under
 * Threads.
 */
package com.obriro.elements.ext.stack.threads;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class InvokeAnyCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        return "java.util.concurrent.ExecutorService.invokeAny";
    }

    @Override
    public String role() {
        return "THREAD/InvokeAnyMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "ExecutorService.invokeAny call";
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
