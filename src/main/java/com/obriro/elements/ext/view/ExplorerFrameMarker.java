/*
 * Keeps all DefaultFrameMarker behaviour and changes only the group, title and tip it reports,
 * which files it under "Explorer" instead.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigTitle;

public class ExplorerFrameMarker extends DefaultFrameMarker {
    @Override
    @ConfigGroup
    public String group() {
        return "Explorer";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Explorer framework markers";
    }

    @Override
    public String tip() {
        return "Explorer framework marker grouping nodes";
    }
}
