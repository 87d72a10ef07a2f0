/*
 * Describes a settings profile shown as a view element, with a description, group, sort index and
 * project binding.
 */
package com.obriro.elements.service.config;

import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.project.Project;

import java.util.Collection;
import java.util.Comparator;

public interface ConfigProfile extends ViewElement {

    String description();
    int index();
    void profile(Collection items);
    String group();
    void setProject(Project project);
    class ConfigProfileComparator implements Comparator<ConfigProfile> {

        @Override
        public int compare(ConfigProfile o1, ConfigProfile o2) {
            return Integer.compare(o1.index(), o2.index());
        }
    }

}
