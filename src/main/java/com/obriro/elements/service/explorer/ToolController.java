/*
 * Object that is given the ToolHolder it works with.
 */
package com.obriro.elements.service.explorer;

public interface ToolController {

    void setHolder(ToolHolder holder);
}
