/*
 * Settings page that shows one centered label and holds no editable state. The platform reads the
 * id and display name, builds the panel through createComponent and releases it through
 * disposeUIResources.
 */
package com.obriro.elements.team.config;

import com.intellij.openapi.options.SearchableConfigurable;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GigaTeamInspectionsConfigurable implements SearchableConfigurable {
    /**
     * Set only between createComponent and disposeUIResources; it is null before the first build
     * and after disposal.
     */
    private JBPanel<?> mainPanel;


    @Override
    public @NotNull @NonNls String getId() {
        return "com.gigateam.inspections";
    }

    @Override
    public @NlsContexts.ConfigurableName String getDisplayName() {
        return "Giga Team";
    }

    @Override
    public @Nullable JComponent createComponent() {
        mainPanel = new JBPanel<>(new BorderLayout());

        JBLabel teamLabel = new JBLabel("GIGA TEAM", SwingConstants.CENTER);

        mainPanel.add(teamLabel, BorderLayout.CENTER);

        return mainPanel;
    }

    @Override
    public void disposeUIResources() {
        mainPanel = null;
    }

    /**
     * Always false, so the page never reports changes and apply has nothing to save.
     */
    @Override
    public boolean isModified() {
        return false;
    }

    @Override
    public void apply() {
    }
}
