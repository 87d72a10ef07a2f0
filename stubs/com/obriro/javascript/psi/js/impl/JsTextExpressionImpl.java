// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): an expression kept as plain text.
package com.obriro.javascript.psi.js.impl;

import com.obriro.javascript.psi.js.JsExpression;

/** An expression without inner PSI. */
public class JsTextExpressionImpl extends JsElementImpl implements JsExpression {
}
