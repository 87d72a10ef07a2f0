/*
 * Supplies a set of markers; disabled providers are skipped at registration.
 */
package com.obriro.elements.service.marker;

import java.util.Set;

public interface MarkerProvider {
    Set<MarkerElement> getElements();

    default boolean isEnabled() {
        return true;
    }
}
