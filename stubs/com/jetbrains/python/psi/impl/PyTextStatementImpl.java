// Part of the Python support stand-in: a statement kept as plain text (e.g. pass, if ...).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyStatement;

/** A statement without inner PSI. */
public class PyTextStatementImpl extends PyElementImpl implements PyStatement {
}
