/*
 * Groups of markers that MarkerContent enables or disables together.
 */
package com.obriro.elements.service.marker;

public enum MarkerCategory {
    FRAME,
    SOLUTION,
    EXPLORER,
    ALL
}
