/*
 * Immutable event that pairs a category node with one of two TYPE constants, telling listeners
 * whether an explorer is about to open or has closed.
 */
package com.obriro.elements.service.view;

public class CategoryEvent {
    
    private final CategoryNode src;
    private final TYPE type;
    
    public CategoryEvent(CategoryNode src, TYPE type) {
        this.src = src;
        this.type = type;
    }
    
    public CategoryNode source() {
        return src;
    }
    
    public TYPE type() {
        return type;
    }
    
    public enum TYPE {
        EXPLORER_WILL_BE_OPENED,
        EXPLORER_CLOSED
    }
}
