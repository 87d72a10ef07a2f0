/*
 * Describes the frame for methods carrying the Allure 1 Severity annotation.
 * AbstractUATMethodAnnotationFrame works from the qualified name that annotation() returns, under
 * the older ru.yandex.qatools package, and this class adds the role, title, icon and Allure group.
 */
package com.obriro.elements.ext.stack.allure;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Allure 1's Severity annotation.
 */
public class SeverityLevelMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // Allure 2 has SeverityLevel only as an enum; the Allure 1 Severity annotation is the one
        // whose value is a SeverityLevel.
        return "ru.yandex.qatools.allure.annotations.Severity";
    }

    @Override
    public String role() {
        return "ALLURE/SeverityLevelMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        // Both Severity frames share the simple name Severity, so the "(Allure 1)" suffix is the
        // only thing that tells this title apart from SeverityMethodAnnotation's "@Severity
        // method".
        return "@Severity method (Allure 1)";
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
