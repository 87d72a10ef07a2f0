/*
 * Returns constant metadata for the AssetsComponents entry by overriding
 * AbstractUATInheritImplFrame, with no state held.
 */
package com.obriro.elements.ext.stack.play;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement Play's AssetsComponents.
 */
public class AssetsComponentsImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        // This type lives in the controllers package, so unlike the other Play entries the name
        // has no play. prefix.
        return "controllers.AssetsComponents";
    }

    @Override
    public String role() {
        // PLAY/ plus the simple class name.
        return "PLAY/AssetsComponentsImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        // Simple type name plus " impl".
        return "AssetsComponents impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Play";
    }
}
