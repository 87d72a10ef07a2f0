/*
 * Marks a Python parenthesized expression when the call expression three levels above it has a
 * qualified name contained in getQName(). isHandleElement makes the match and returns the
 * expression itself in an Optional. element() turns a present result into a plain RoledPsiElement
 * without rendering it. Counter and checkElement state are per instance.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.count.Counting;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyParenthesizedExpression;

import java.util.Optional;

public abstract class AbstractParenthesizedExpression implements StackElement<PyParenthesizedExpression>, Counting {

    private int counting;
    @BooleanConfig
    private boolean checkElement;
    protected Project project;

    @Override
    public abstract String role();

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    protected abstract String getQName();

    /**
     * Any tree shape that does not fit raises an exception here, and the catch turns it into an
     * empty result. Examples are fewer than three ancestors, or a great-grandparent that is not a
     * PyCallExpression.
     */
    public Optional<PsiElement> isHandleElement(PyParenthesizedExpression ppe) {
        try {
            PyCallExpression pc = (PyCallExpression) ppe.getParent().getParent().getParent();
            String qNameElement = PythonUtils.getElementQName(pc);
            // The containment runs from the configured name to the element's name, the reverse of
            // AbstractPythonCall. With getQName() "pkg.mod.func", an element name "mod.func"
            // matches. A null element name makes contains throw, which also ends in an empty
            // result.
            if (getQName().contains(qNameElement))
                return Optional.ofNullable(ppe);
            return Optional.empty();
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    @Override
    public RoledPsiElement element(PyParenthesizedExpression pc) {
        Optional<PsiElement> opPsiElement = isHandleElement(pc);
        if (opPsiElement.isPresent()) {
            return new RoledPsiElement(opPsiElement.get(), this);
        }
        return null;
    }

    @Override
    public int getCountingResult() {
        return this.counting;
    }

    @Override
    public void resetCountingResult() {
        this.counting = 0;
    }

    @Override
    public void incrementCounter() {
        this.counting++;
    }

    @Override
    public void setCountingResult(int counter) {
        this.counting = counter;
    }

    @Override
    public Class<PyParenthesizedExpression> markingClass() {
        return PyParenthesizedExpression.class;
    }

    @Override
    public boolean checkElement() {
        return this.checkElement;
    }

    @Override
    public void setCheckElement(boolean checkElement) {
        this.checkElement = checkElement;
    }
}
