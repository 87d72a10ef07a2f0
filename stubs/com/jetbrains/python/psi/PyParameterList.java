// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyParameterList.
package com.jetbrains.python.psi;

import java.util.List;

/** The parameters of a function. */
public interface PyParameterList extends PyElement {
    /** The parameter names as written (with defaults, * and **). */
    List<String> getParameterTexts();
}
