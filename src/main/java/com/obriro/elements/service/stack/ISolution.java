/*
 * Exposes a single group string through group().
 */
package com.obriro.elements.service.stack;

public interface ISolution {
    String group();
}
