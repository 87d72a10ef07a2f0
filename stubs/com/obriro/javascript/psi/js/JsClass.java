// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsClass.
package com.obriro.javascript.psi.js;

/** class Name extends Base { members } */
public interface JsClass extends JsElement, com.intellij.psi.PsiNamedElement {
    @Override
    String getName();

    /** The extends clause (empty when there is none). */
    JsExtendsList getExtendsList();

    JsFunction[] getFunctions();

    JsField[] getFields();
}
