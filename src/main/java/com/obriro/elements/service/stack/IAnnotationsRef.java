/*
 * Pairs a path string with an array of annotation strings.
 */
package com.obriro.elements.service.stack;

public interface IAnnotationsRef {
    String path();

    String[] annotations();
}
