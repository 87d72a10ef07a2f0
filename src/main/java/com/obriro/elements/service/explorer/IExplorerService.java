/*
 * Service contract for choosing bottom, tool and bar explorer elements for a node, finding the
 * explorer's bottom view panel, and keeping the last right tab title and right value.
 */
package com.obriro.elements.service.explorer;

import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.IViewPanel;

import java.util.List;

public interface IExplorerService {

    IViewPanel bottom();

    ExplorerElement bottom(ElementNode rp);

    ExplorerElement bottom(ElementNode rp, Class<ExplorerElement> clazz);

    List<ExplorerElement> tools(ElementNode rp);

    ExplorerElement bar(ElementNode rp);

    void setLastRightTab(String title);

    String getLastRightTab();

    void setRight(float right);

    float getRight();
}
