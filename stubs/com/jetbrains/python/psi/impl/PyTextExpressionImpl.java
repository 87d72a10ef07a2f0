// Part of the Python support stand-in: a literal or other expression kept as plain text (numbers, True, a + b).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyExpression;

/** An expression without inner PSI. */
public class PyTextExpressionImpl extends PyElementImpl implements PyExpression {
}
