/*
 * Python call matcher, marked as an ISolution, that renders the containing file's project-relative
 * path as its canonical value.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.ISolution;
import com.jetbrains.python.psi.PyCallExpression;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractPythonCallSolution extends AbstractPythonCall implements ISolution {

    @Override
    protected String getCanonical(@NotNull PyCallExpression pc) {
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }
}
