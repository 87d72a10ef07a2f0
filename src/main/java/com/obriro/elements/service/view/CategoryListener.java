/*
 * Callback that receives CategoryEvent objects through categoryProcessed.
 */
package com.obriro.elements.service.view;

public interface CategoryListener {
    void categoryProcessed(CategoryEvent event);
}
