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
 * Marks methods annotated with Allure's Owner annotation.
 */
public class OwnerMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "io.qameta.allure.Owner";
    }

    @Override
    public String role() {
        return "ALLURE/OwnerMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Owner method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // OPERATION_ALL, shared by all Allure method-annotation frames; call frames use
        // STATEMENT_ALL.
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Allure";
    }
}
