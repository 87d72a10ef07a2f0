/*
 * Stateless descriptor for Play's WS body-writables supertype. Each override returns a constant,
 * pairing the qualified type name from inheritImpl with an identifier in role and display settings
 * in the config-annotated methods.
 */
package com.obriro.elements.ext.stack.play;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement Play's WSBodyWritables.
 */
public class WSBodyWritablesImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "play.libs.ws.WSBodyWritables";
    }

    @Override
    public String role() {
        return "PLAY/WSBodyWritablesImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "WSBodyWritables impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        // Same group string as the other Play entries, so all of them share one group value.
        return "Play";
    }
}
