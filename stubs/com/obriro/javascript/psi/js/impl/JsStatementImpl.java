// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a statement.
package com.obriro.javascript.psi.js.impl;

/** A statement: an expression statement, a declaration (const x = ...), a return, or plain text. */
public class JsStatementImpl extends JsElementImpl {
}
