// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsPsiElement.
package com.obriro.javascript.psi.js;

/** A node of a JavaScript file's PSI. */
public interface JsPsiElement extends com.intellij.psi.NavigatablePsiElement {
}
