/*
 * Marks methods carrying one Blade annotation by returning a constant name, role, label, icon and
 * group, and implements ITask on top of the method-annotation solution base.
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
 * Marks methods carrying Blade's Schedule annotation as tasks.
 */
public class BladeScheduleAnnotation extends AbstractUATMethodAnnotationSolution implements ITask {

    @Override
    public String annotation() {
        return "com.blade.task.annotation.Schedule";
    }

    /**
     * Roles in this package start with "Task/", while the group below is just "Task".
     */
    @Override
    public String role() {
        return "Task/ScheduleMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Schedule method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // The same OPERATION_ALL icon the other method markers use.
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Task";
    }
}
