/*
 * Returns constant metadata for the FormFactoryComponents entry through overrides of
 * AbstractUATInheritImplFrame, with no fields.
 */
package com.obriro.elements.ext.stack.play;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement Play's FormFactoryComponents.
 */
public class FormFactoryComponentsImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        // A fully qualified name in the play.data package.
        return "play.data.FormFactoryComponents";
    }

    @Override
    public String role() {
        // PLAY/ followed by this class's simple name.
        return "PLAY/FormFactoryComponentsImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        // The title is the simple type name followed by " impl".
        return "FormFactoryComponents impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        // Same group literal as every Play entry.
        return "Play";
    }
}
