/*
 * Panel that opens an element node either in a new tab or as a new tree.
 */
package com.obriro.elements.service.view;

public interface IExplorerPanel {
    
    void newTab(ElementNode node);
    void newTree(ElementNode node);
}
