// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyFile.
package com.jetbrains.python.psi;

import java.util.List;

/** A Python module. */
public interface PyFile extends PyElement, com.intellij.psi.PsiFile {
    List<PyStatement> getStatements();

    List<PyClass> getTopLevelClasses();

    List<PyFunction> getTopLevelFunctions();

    List<PyTargetExpression> getTopLevelAttributes();
}
