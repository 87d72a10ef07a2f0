/*
 * Variant of ToFrameworkAction that shows the call icon for Python call expressions and the empty
 * icon for anything else.
 */
package com.obriro.elements.ext.menu;

import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

/**
 * Inherits the framework lookup and actions, and replaces only the icon and the index.
 */
public class PyToFrameworkAction extends ToFrameworkAction {
    @Override
    public Icon eIcon() {
        if(element instanceof PyCallExpression) {
            return Icons.CALL;
        }
        return Icons.EMPTY;
    }

    @Override
    public int getIndex() {
        return 0;
    }
}
