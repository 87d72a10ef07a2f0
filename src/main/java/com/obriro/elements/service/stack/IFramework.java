/*
 * Marker interface declaring no methods.
 */
package com.obriro.elements.service.stack;

public interface IFramework {
}
