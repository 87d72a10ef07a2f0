/*
 * Describes the Allure @TmsLinks annotation on Java methods as a stack frame, supplying the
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
 * Java @TmsLinks method annotation
 */
public class TmsLinksMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // Names the container annotation that holds several @TmsLink entries, a type distinct from
        // the single-link annotation.
        return "io.qameta.allure.TmsLinks";
    }

    @Override
    public String role() {
        // Ends in TmsLinksMethodAnnotation, differing from the TmsLink role only by the plural.
        return "ALLURE/TmsLinksMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@TmsLinks method";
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
