/*
 * Declares the read-only contract of a diagnostic skill profile: its plugin ID, skill name and
 * description, whether the skill applies, a marker count, up/down text pairs for the
 * not-applicable, applicable and out-of-date states, a last-application property key and filters.
 */
package com.obriro.elements.service.config;

import com.intellij.openapi.components.Service;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Service
public interface IDiagnosticConfigProfile extends ConfigProfile {

    @NotNull
    String getPluginId();

    @NotNull
    String getSkillName();

    @NotNull
    String getSkillDescription();

    boolean isSkillApplicable();

    long getMarkersCount();

    /**
     * Implementations that do not override this get -1.
     */
    @Deprecated(forRemoval = true)
    default long getInstructionPointsCount() {
        return -1;
    }

    @NotNull
    String getNotApplicableUp();

    @NotNull
    String getNotApplicableDown();

    @NotNull
    String getApplicableUp();

    @NotNull
    String getApplicableDown();

    @NotNull
    String getOutOfDateUp();

    @NotNull
    String getOutOfDateDown();

    @NotNull
    String getLastApplicationProperty();

    @NotNull
    List<String> getFilters();

    /**
     * Any implementation that does not override this gets an index of -1.
     */
    default int getIndex() {
        return -1;
    }

}
