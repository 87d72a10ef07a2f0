// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsElement.
package com.obriro.javascript.psi.js;

/** A JavaScript element. */
public interface JsElement extends JsPsiElement {
}
