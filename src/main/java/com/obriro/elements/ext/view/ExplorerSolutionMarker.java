/*
 * Keeps DefaultSolutionMarker unchanged apart from the group, title and tip it reports. Marker
 * nodes read group() from the provider that created them, so the category nodes built here report
 * "Explorer".
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigTitle;

public class ExplorerSolutionMarker extends DefaultSolutionMarker {
    @Override
    @ConfigGroup
    public String group() {
        return "Explorer";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Explorer solution markers";
    }

    @Override
    public String tip() {
        return "Explorer solution marker grouping nodes";
    }
}
