/*
 * Describes the Allure @Story annotation on Java methods as a stack frame, supplying the
 * annotation type name, a role and constant title, icon and group values marked by the config
 * annotations.
 */
package com.obriro.elements.ext.stack.allure;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * @Story method annotation
 */
public class StoryMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // Fully qualified annotation type name, written without the leading @ sign.
        return "io.qameta.allure.Story";
    }

    @Override
    public String role() {
        return "ALLURE/StoryMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Story method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // Annotation frames here use OPERATION_ALL, while the call frames in this package use
        // STATEMENT_ALL.
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Allure";
    }
}
