/*
 * Exposes one annotation name string through annotation().
 */
package com.obriro.elements.service.stack;

public interface IAnnotationRef {
    String annotation();
}
