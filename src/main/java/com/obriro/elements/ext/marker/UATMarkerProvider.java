/*
 * Contributes no markers: getElements returns a new empty set on each call, and unlike the other
 * providers here it does not override isEnabled.
 */
package com.obriro.elements.ext.marker;

import com.obriro.elements.service.marker.MarkerElement;
import com.obriro.elements.service.marker.MarkerProvider;

import java.util.HashSet;
import java.util.Set;

public class UATMarkerProvider implements MarkerProvider {
    @Override
    public Set<MarkerElement> getElements() {
        var ms = new HashSet<MarkerElement>();
        return ms;
    }
}
