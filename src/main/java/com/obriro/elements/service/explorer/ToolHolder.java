/*
 * Shows a given list of explorer elements.
 */
package com.obriro.elements.service.explorer;

import java.util.List;

public interface ToolHolder {

    void show(List<ExplorerElement> tools);
}
