/*
 * Declares no members, so it serves only as a type to implement or refer to.
 */
package com.obriro.elements.service.view;

public interface ISolutionMarker {
}
