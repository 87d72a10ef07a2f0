// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a declared variable (const/let/var name = value).
package com.obriro.javascript.psi.js.impl;

import com.intellij.psi.PsiNamedElement;
import com.obriro.javascript.psi.js.JsExpression;

/** name = initializer in a declaration; its initializer is a direct child. */
public class JsVariableImpl extends JsElementImpl implements PsiNamedElement {
    public JsExpression getInitializer() {
        return childOfType(JsExpression.class);
    }
}
