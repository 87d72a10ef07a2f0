// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsFunction.
package com.obriro.javascript.psi.js;

/** A function (declaration, expression, arrow, or method). */
public interface JsFunction extends JsElement, com.intellij.psi.PsiNamedElement {
    @Override
    String getName();

    String[] getParameterNames();
}
