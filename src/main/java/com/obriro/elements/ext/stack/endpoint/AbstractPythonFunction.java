/*
 * Renders every Python function it is given as an element, with no acceptance test of its own. The
 * name is the function name, the canonical form comes from canonical(), and no parameter map is
 * passed. The reference is the enclosing class, or the containing file for a function outside any
 * class. Subclasses supply only role().
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.ext.stack.UATElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyFunction;

public abstract class AbstractPythonFunction implements StackElement<PyFunction>,
        UATElement<PyFunction> {

    @BooleanConfig
    private boolean checkElement;
    private int counting;
    protected Project project;

    @Override
    public abstract String role();

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    public RoledPsiElement element(PyFunction pf) {
        // A method resolves to its class. A module-level function has no containing class, so it
        // falls back to its file.
        PsiElement ref = pf.getContainingClass() == null ? pf.getContainingFile() : pf.getContainingClass();
        return new RoledPythonElement(
                pf, this
        ).render(pf.getName(), canonical(pf),
                null,
                ref);
    }

    @Override
    public Class<PyFunction> markingClass() {
        return PyFunction.class;
    }

    @Override
    public boolean checkElement() {
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        this.checkElement = check;
    }

}
