/*
 * Configures the inherited implementation frame for the Dropwizard type
 * io.dropwizard.servlets.tasks.Task, with its role key, settings title, type icon and group.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class TaskImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "io.dropwizard.servlets.tasks.Task";
    }

    /**
     * The role key DROPWIZARD/TaskImplementation differs from the one for PostBodyTask, so the two
     * elements are keyed apart.
     */
    @Override
    public String role() {
        return "DROPWIZARD/TaskImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Task impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Dropwizard";
    }
}
