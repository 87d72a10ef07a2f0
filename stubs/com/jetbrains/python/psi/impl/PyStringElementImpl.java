// Part of the Python support stand-in: a string token (com.jetbrains.python.psi.PyStringElement).
package com.jetbrains.python.psi.impl;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.jetbrains.python.psi.PyStringElement;

/** prefix, quotes and content, e.g. f"x" or '''doc'''. */
public class PyStringElementImpl extends LeafPsiElement implements PyStringElement {

    public PyStringElementImpl() {
        super(PyElementImpl.SINGLE_QUOTED_STRING);
    }

    private int prefixLength() {
        String t = getText();
        int i = 0;
        while (i < t.length() && Character.isLetter(t.charAt(i))) {
            i++;
        }
        return i;
    }

    @Override
    public String getQuote() {
        String t = getText().substring(prefixLength());
        if (t.startsWith("\"\"\"") || t.startsWith("'''")) {
            return t.substring(0, 3);
        }
        return t.isEmpty() ? "" : t.substring(0, 1);
    }

    @Override
    public TextRange getContentRange() {
        int start = prefixLength() + getQuote().length();
        int end = Math.max(start, getTextLength() - getQuote().length());
        return new TextRange(start, end);
    }

    @Override
    public String getContent() {
        return getContentRange().substring(getText());
    }

    @Override
    public String getName() {
        return null;
    }
}
