// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsField.
package com.obriro.javascript.psi.js;

/** A class field: name = value; */
public interface JsField extends JsElement, com.intellij.psi.PsiNamedElement {
    @Override
    String getName();

    JsExpression getInitializer();
}
