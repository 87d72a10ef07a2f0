// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiTreeChangeEvent.
package com.intellij.psi;

import java.util.EventObject;

/** One change of a file's PSI: where (parent, file) and what (child, old/new child, property). */
public class PsiTreeChangeEvent extends EventObject {
    public static final String PROP_FILE_NAME = "fileName";

    private final PsiFile file;
    private final PsiElement parent;
    private PsiElement child;
    private PsiElement oldChild;
    private PsiElement newChild;
    private PsiElement element;
    private String propertyName;
    private Object oldValue;
    private Object newValue;

    public PsiTreeChangeEvent(PsiManager manager, PsiFile file, PsiElement parent) {
        // EventObject rejects a null source, so a missing manager is replaced by a fresh Object,
        // and getSource() then gives no PsiManager.
        super(manager == null ? new Object() : manager);
        this.file = file;
        this.parent = parent;
    }

    public PsiFile getFile() {
        return file;
    }

    public PsiElement getParent() {
        return parent;
    }

    public PsiElement getChild() {
        return child;
    }

    public void setChild(PsiElement child) {
        this.child = child;
    }

    public PsiElement getOldChild() {
        return oldChild;
    }

    public void setOldChild(PsiElement oldChild) {
        this.oldChild = oldChild;
    }

    public PsiElement getNewChild() {
        return newChild;
    }

    public void setNewChild(PsiElement newChild) {
        this.newChild = newChild;
    }

    public PsiElement getElement() {
        return element;
    }

    public void setElement(PsiElement element) {
        this.element = element;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public void setOldValue(Object oldValue) {
        this.oldValue = oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    public void setNewValue(Object newValue) {
        this.newValue = newValue;
    }

    @Override
    public String toString() {
        return "PsiTreeChangeEvent{parent=" + parent + ", child=" + child + ", old=" + oldChild + ", new=" + newChild
                + (propertyName != null ? ", " + propertyName + ": " + oldValue + " -> " + newValue : "") + "}";
    }
}
