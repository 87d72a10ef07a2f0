/*
 * Describes a profile tied to sets of version and plugin strings, with a styled text and an index;
 * the nested comparator orders profiles by that index.
 */
package com.obriro.elements.service.config;

import java.util.Comparator;
import java.util.Set;

public interface PluginConfigProfile extends ConfigProfile {

    Set<String> versions();

    Set<String> plugins();

    /**
     * Для сортировки
     *
     * @return index
     */
    @Override
    int index();

    String styled();

    class PluginConfigProfileComparator implements Comparator<PluginConfigProfile> {

        @Override
        public int compare(PluginConfigProfile o1, PluginConfigProfile o2) {
            // Sorts by ascending index; Integer.compare cannot overflow as subtracting can, for
            // example with MIN_VALUE and 1.
            return Integer.compare(o1.index(), o2.index());
        }
    }

    String COMMUNITY = "Community";
    String PRO = "Pro";
    String BACK = "Back";
}
