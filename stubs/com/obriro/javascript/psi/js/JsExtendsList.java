// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsExtendsList.
package com.obriro.javascript.psi.js;

/** The extends clause of a class. */
public interface JsExtendsList extends JsElement {
    /** The extended classes' names as written, e.g. React.Component. */
    String[] getJsExtendsClassNames();
}
