// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsProperty.
package com.obriro.javascript.psi.js;

/** name: value in an object literal. */
public interface JsProperty extends JsElement, com.intellij.psi.PsiNamedElement {
    @Override
    String getName();

    JsExpression getValue();
}
