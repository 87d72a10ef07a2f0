/*
 * Category node whose title and tip are its category string and whose icon is a folder. cut builds
 * a new node with the same category, content and allowChildren flag. The copy starts with no
 * children, parent or listeners, so it builds its own children lazily the first time they are
 * read.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.utils.Icons;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;

public class DefaultCategoryNode extends DefaultElementNode implements CategoryNode {
    
    private String category;
    /**
     * Because this is a HashSet, adding the same listener twice registers it only once.
     * categoryListeners hands back this live set.
     */
    protected final Set<CategoryListener> listeners = new HashSet<>();
    
    /**
     * Leaves content null and allowChildren false, so createChildren returns an empty list without
     * reading content until both are set.
     */
    public DefaultCategoryNode(String category) {
        setCategory(category);
    }
    
    protected DefaultCategoryNode(String category, IViewContent content, boolean allowChildren) {
        setCategory(category);
        content(content);
        setAllowsChildren(allowChildren);
    }
    
    @Override
    public CategoryNode cut() {
        return new DefaultCategoryNode(this.category, this.content, this.allowChildren);
    }
    
    @Override
    public void addCategoryListener(CategoryListener listener) {
        listeners.add(listener);
    }
    
    @Override
    public Set<CategoryListener> categoryListeners() {
        return listeners;
    }
    
    @Override
    public String title() {
        return getCategory();
    }
    
    @Override
    public String tip() {
        return getCategory();
    }
    
    @Override
    public Icon icon() {
        return Icons.FOLDER_ANY;
    }
    
    @Override
    public String getCategory() {
        return category;
    }
    
    @Override
    public void setCategory(String category) {
        this.category = category;
    }
}
