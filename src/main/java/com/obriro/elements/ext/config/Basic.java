/*
 * Defines a config profile that, when run over a collection of configs, first applies the
 * inherited clearing step and then selects the configs found for seven element types. It also
 * supplies its own title and an empty icon. The Community, Java and Python profiles extend it and
 * inherit this profile step unchanged.
 */
package com.obriro.elements.ext.config;

import com.obriro.elements.service.complete.CompleteElement;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.explorer.ExplorerElement;
import com.obriro.elements.service.language.AbstractLanguageFacade;
import com.obriro.elements.service.marker.AbstractMarkerElement;
import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.ui.ViewElement;
import com.obriro.elements.utils.Icons;

import java.util.Collection;

import javax.swing.Icon;

public class Basic extends Clear {
    protected final static String TITLE = "Basic extensions";

    @Override
    public void profile(Collection co) {
        // Runs Clear's step, clearConfigs(co), before any selection, so the seven selections below
        // act on the collection after that step.
        super.profile(co);
        selectConfigs(getConfigs(co, StackElement.class));
        selectConfigs(getConfigs(co, AbstractLanguageFacade.class));
        selectConfigs(getConfigs(co, MenuElement.class));
        selectConfigs(getConfigs(co, AbstractMarkerElement.class));
        selectConfigs(getConfigs(co, ViewElement.class));
        selectConfigs(getConfigs(co, CompleteElement.class));
        selectConfigs(getConfigs(co, ExplorerElement.class));
    }

    @Override
    @ConfigTitle
    public String title() {
        return TITLE;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.EMPTY;
    }


}
