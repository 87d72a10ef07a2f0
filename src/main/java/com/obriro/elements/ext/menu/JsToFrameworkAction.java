/*
 * Variant of ToFrameworkAction that shows the call icon for JavaScript call expressions and the
 * empty icon for anything else.
 */
package com.obriro.elements.ext.menu;

import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;

import javax.swing.Icon;

/**
 * Inherits the framework lookup and actions, and replaces only the icon and the index.
 */
public class JsToFrameworkAction extends ToFrameworkAction {
    @Override
    public Icon eIcon() {
        if(element instanceof JsCallExpression) {
            return Icons.CALL;
        }
        return Icons.EMPTY;
    }

    @Override
    public int getIndex() {
        return 0;
    }
}
