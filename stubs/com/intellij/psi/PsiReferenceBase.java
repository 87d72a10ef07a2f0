// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiReferenceBase.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

/** A reference over an element; by default its range is the whole element. */
public abstract class PsiReferenceBase<T extends PsiElement> implements PsiReference {
    protected final T myElement;
    private TextRange rangeInElement;
    protected boolean mySoft;

    protected PsiReferenceBase(T element) {
        this(element, null, false);
    }

    protected PsiReferenceBase(T element, TextRange rangeInElement) {
        this(element, rangeInElement, false);
    }

    protected PsiReferenceBase(T element, TextRange rangeInElement, boolean soft) {
        this.myElement = element;
        this.rangeInElement = rangeInElement;
        this.mySoft = soft;
    }

    protected PsiReferenceBase(T element, boolean soft) {
        this(element, null, soft);
    }

    @Override
    public T getElement() {
        return myElement;
    }

    @Override
    public TextRange getRangeInElement() {
        if (rangeInElement == null) {
            // The range defaults to the whole element, whereas IntelliJ takes the value range from
            // the element's manipulator, which leaves out a string literal's quotes.
            rangeInElement = new TextRange(0, myElement.getTextLength());
        }
        return rangeInElement;
    }

    public void setRangeInElement(TextRange range) {
        this.rangeInElement = range;
    }

    public String getValue() {
        return getRangeInElement().substring(myElement.getText());
    }

    @Override
    public String getCanonicalText() {
        return getValue();
    }

    @Override
    public boolean isSoft() {
        return mySoft;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + myElement + ", " + getRangeInElement() + ")";
    }
}
