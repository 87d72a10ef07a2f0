/*
 * An empty marker interface that declares no methods.
 */
package com.obriro.elements.service.marker;

public interface FocusMarker {
}
