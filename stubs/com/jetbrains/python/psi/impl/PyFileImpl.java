// Part of the Python support stand-in: a Python module's PSI (com.jetbrains.python.psi.PyFile).
package com.jetbrains.python.psi.impl;

import com.intellij.openapi.project.Project;
import com.intellij.psi.impl.StandInPsiFile;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.PyTargetExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * A module. Its qualified name is its path under the module's source (or content) root, or, for a
 * library module, the name given when it was built (e.g. flask.sansio.scaffold).
 */
public class PyFileImpl extends StandInPsiFile implements PyFile {
    private final String libraryModuleName;
    private boolean synthetic;

    /** libraryModuleName: the module's name for a library module, null for a project file (named by its path). */
    public PyFileImpl(Project project, String name, String text, String libraryModuleName) {
        super(project, name, text);
        this.libraryModuleName = libraryModuleName;
    }

    /** The name given to a library module, or null. */
    public String getModuleNameOverride() {
        return libraryModuleName;
    }

    /** Whether the stand-in made this module for names that no project or library file provides. */
    public boolean isSynthetic() {
        return synthetic;
    }

    void markSynthetic() {
        synthetic = true;
    }

    /** The module's qualified name, e.g. app.views. */
    public String getModuleName() {
        return libraryModuleName != null ? libraryModuleName : PyResolver.moduleNameOf(this);
    }

    @Override
    public List<PyStatement> getStatements() {
        return childrenOfType(PyStatement.class);
    }

    @Override
    public List<PyClass> getTopLevelClasses() {
        return childrenOfType(PyClass.class);
    }

    @Override
    public List<PyFunction> getTopLevelFunctions() {
        return childrenOfType(PyFunction.class);
    }

    @Override
    public List<PyTargetExpression> getTopLevelAttributes() {
        List<PyTargetExpression> list = new ArrayList<>();
        for (PyAssignmentStatement a : childrenOfType(PyAssignmentStatement.class)) {
            for (PyExpression t : a.getTargets()) {
                if (t instanceof PyTargetExpression te) {
                    list.add(te);
                }
            }
        }
        return list;
    }
}
