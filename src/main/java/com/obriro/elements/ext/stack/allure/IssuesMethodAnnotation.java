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
 * Marks methods annotated with Allure's Issues annotation.
 */
public class IssuesMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // The plural Issues, kept apart from io.qameta.allure.Issue, which IssueMethodAnnotation
        // returns.
        return "io.qameta.allure.Issues";
    }

    @Override
    public String role() {
        return "ALLURE/IssuesMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Issues method";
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
