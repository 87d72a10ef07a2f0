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
 * Marks methods annotated with Allure's Attachment annotation.
 */
public class AttachmentMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "io.qameta.allure.Attachment";
    }

    @Override
    public String role() {
        // Kept apart from "AttachmentMethod", the role of the call frame for Allure.attachment,
        // even though both are about attachments.
        return "ALLURE/AttachmentMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Attachment method";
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
