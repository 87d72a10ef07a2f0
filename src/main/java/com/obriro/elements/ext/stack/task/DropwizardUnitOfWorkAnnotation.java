/*
 * Like the Blade schedule marker, pairs one method annotation name with a constant role, label,
 * icon and group, extends the method-annotation solution base and implements ITask.
 */
package com.obriro.elements.ext.stack.task;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.ITask;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods carrying Dropwizard's Hibernate UnitOfWork annotation as tasks.
 */
public class DropwizardUnitOfWorkAnnotation extends AbstractUATMethodAnnotationSolution implements ITask {

    @Override
    public String annotation() {
        // A Dropwizard Hibernate annotation, yet it returns the same "Task" group as the Blade
        // marker.
        return "io.dropwizard.hibernate.UnitOfWork";
    }

    @Override
    public String role() {
        // The suffix follows the annotation name under the shared "Task/" prefix.
        return "Task/UnitOfWorkMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@UnitOfWork method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Task";
    }
}
