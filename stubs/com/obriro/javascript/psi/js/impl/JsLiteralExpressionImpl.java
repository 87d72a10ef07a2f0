// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a literal (com.obriro.javascript.psi.js.JsLiteralExpression).
package com.obriro.javascript.psi.js.impl;

import com.obriro.javascript.psi.js.JsLiteralExpression;

/** "text", 'text', 42, true, null */
public class JsLiteralExpressionImpl extends JsElementImpl implements JsLiteralExpression {
    @Override
    public boolean isStringLiteral() {
        String t = getText();
        return t.length() >= 2 && (t.startsWith("\"") || t.startsWith("'") || t.startsWith("`"));
    }

    @Override
    public String asString() {
        String t = getText();
        return isStringLiteral() ? t.substring(1, t.length() - 1) : t;
    }
}
