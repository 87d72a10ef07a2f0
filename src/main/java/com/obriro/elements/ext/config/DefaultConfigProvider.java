/*
 * Supplies five ready-made profiles, each as a new instance in a new HashSet on every call. Clear
 * and Basic are not among them, and the iteration order of the set is unspecified.
 */
package com.obriro.elements.ext.config;

import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ConfigProfileProvider;

import java.util.HashSet;
import java.util.Set;

public class DefaultConfigProvider implements ConfigProfileProvider {

    @Override
    public Set<ConfigProfile> getConfigProfiles() {
        final Set<ConfigProfile> cs = new HashSet<>();

        cs.add(new Community());
        cs.add(new CommunityJava());
        cs.add(new ProJava());

        cs.add(new CommunityPython());
        cs.add(new ProPython());
        return cs;
    }
}
