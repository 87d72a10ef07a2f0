/*
 * Supplies a set of navigator elements for the navigator service to register.
 */
package com.obriro.elements.service.navigator;

import java.util.Set;

public interface NavigatorProvider {
    Set<NavigatorElement> navigators();
}
