/*
 * Describes one Allure frame for annotation types. It builds on the class-annotation base rather
 * than the method one, because the LabelAnnotation meta-annotation sits on a type declaration. It
 * supplies the qualified annotation name, role, title, icon and Allure group.
 */
package com.obriro.elements.ext.stack.allure;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks annotation types meta-annotated with Allure's LabelAnnotation.
 */
public class LabelAnnotationAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        return "io.qameta.allure.LabelAnnotation";
    }

    @Override
    public String role() {
        return "ALLURE/LabelAnnotationAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@LabelAnnotation annotation";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // TYPE_ALL, unlike the OPERATION_ALL icon of the method-annotation frames, because the
        // marked element is a type.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Allure";
    }
}
