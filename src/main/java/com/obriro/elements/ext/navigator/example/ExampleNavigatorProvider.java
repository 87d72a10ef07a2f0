/*
 * A NavigatorProvider whose navigators() returns an empty immutable set, so it contributes no
 * navigator elements.
 */
package com.obriro.elements.ext.navigator.example;

import com.obriro.elements.service.navigator.NavigatorElement;
import com.obriro.elements.service.navigator.NavigatorProvider;

import java.util.Set;

public class ExampleNavigatorProvider implements NavigatorProvider {

    @Override
    public Set<NavigatorElement> navigators() {
        return Set.of();
    }
}
