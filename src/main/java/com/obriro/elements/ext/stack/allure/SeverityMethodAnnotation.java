/*
 * Describes one Allure method-annotation frame. AbstractUATMethodAnnotationFrame works from the
 * qualified annotation name that annotation() returns, and this class adds the role, title, icon
 * and Allure group.
 */
package com.obriro.elements.ext.stack.allure;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Allure's Severity annotation.
 */
public class SeverityMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // The current io.qameta package; the Allure 1 annotation with the same simple name is
        // matched by SeverityLevelMethodAnnotation.
        return "io.qameta.allure.Severity";
    }

    @Override
    public String role() {
        return "ALLURE/SeverityMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Severity method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Allure";
    }
}
