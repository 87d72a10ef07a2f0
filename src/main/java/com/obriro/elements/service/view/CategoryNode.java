/*
 * Element node labelled by a category string. By default tab shows that string, cut makes a copy,
 * and listeners can be registered.
 */
package com.obriro.elements.service.view;

import java.util.Set;

public interface CategoryNode extends ElementNode {
    
    String getCategory();
    void setCategory(String category);
    CategoryNode cut();
    
    default String tab() {
        return getCategory();
    }
    
    void addCategoryListener(CategoryListener listener);
    Set<CategoryListener> categoryListeners();
}
