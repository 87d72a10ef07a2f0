// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.impl.PyStringLiteralExpressionImpl.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyStringElement;
import com.jetbrains.python.psi.PyStringLiteralExpression;

import java.util.List;

/** One or more string tokens; the value joins their contents. */
public class PyStringLiteralExpressionImpl extends PyElementImpl implements PyStringLiteralExpression {
    @Override
    public List<PyStringElement> getStringElements() {
        return childrenOfType(PyStringElement.class);
    }

    @Override
    public String getStringValue() {
        StringBuilder sb = new StringBuilder();
        for (PyStringElement e : getStringElements()) {
            sb.append(e.getContent());
        }
        return sb.toString();
    }
}
