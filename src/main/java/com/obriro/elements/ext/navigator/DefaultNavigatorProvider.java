/*
 * Contributes no navigators: each call returns an empty, immutable set, so this provider adds
 * nothing.
 */
package com.obriro.elements.ext.navigator;

import com.obriro.elements.service.navigator.NavigatorElement;
import com.obriro.elements.service.navigator.NavigatorProvider;

import java.util.Set;

public class DefaultNavigatorProvider implements NavigatorProvider {
    @Override
    public Set<NavigatorElement> navigators() {
        return Set.of();
    }
}
