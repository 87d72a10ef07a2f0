// Part of the Python support stand-in: one imported name (com.jetbrains.python.psi.PyImportElement).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyFromImportStatement;
import com.jetbrains.python.psi.PyImportElement;

/** a.b [as c] */
public class PyImportElementImpl extends PyElementImpl implements PyImportElement {
    /**
     * Both names are plain strings, whereas IntelliJ's import element holds a reference-expression
     * child for the import and a target child for the alias.
     */
    private final String importedName;
    private final String asName;

    public PyImportElementImpl(String importedName, String asName) {
        this.importedName = importedName;
        this.asName = asName;
    }

    @Override
    public String getImportedName() {
        return importedName;
    }

    @Override
    public String getAsName() {
        return asName;
    }

    @Override
    public String getVisibleName() {
        if (asName != null) {
            return asName;
        }
        if (getParent() instanceof PyFromImportStatement) {
            return importedName;
        }
        int dot = importedName.indexOf('.');
        return dot < 0 ? importedName : importedName.substring(0, dot);
    }

    @Override
    public String getName() {
        return getVisibleName();
    }
}
