/*
 * Registers javax.ejb.MessageDriven as a class-level annotation to detect, under the Integration
 * group. Each override hands a fixed value to the abstract class-annotation base, and the display
 * methods are tagged with the config annotations.
 */
package com.obriro.elements.ext.stack.integration;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IIntegration;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * @ClassName EJBMessageDrivenAnnotation
 */
public class EJBMessageDrivenAnnotation extends AbstractUATClassAnnotationSolution implements IIntegration {

    @Override
    public String annotation() {
        // Uses the javax package; the jakarta.ejb.MessageDriven entry is a separate class with its
        // own role and group.
        return "javax.ejb.MessageDriven";
    }

    @Override
    public String role() {
        return "Integration/MessageDrivenClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@MessageDriven class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Integration";
    }

}
