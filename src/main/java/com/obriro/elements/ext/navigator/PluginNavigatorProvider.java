package com.obriro.elements.ext.navigator;

import com.obriro.elements.service.navigator.NavigatorElement;
import com.obriro.elements.service.navigator.NavigatorProvider;

import java.util.Set;

/**
 * Always registers the base navigator, which handles PsiClass elements, and the bean production
 * navigator; neither needs a plugin check.
 */
public class PluginNavigatorProvider implements NavigatorProvider {
    @Override
    public Set<NavigatorElement> navigators() {
        return Set.of(
                new UATToSolutionNavigator(),
                new BeanMethodNavigator()
        );
    }
}
