/*
 * Matches Python call expressions whose qualified name contains getQName(). Each match is wrapped
 * in a RoledPythonElement rendered with a display name and an optional canonical value. The
 * qualified name comes from getElementQName, which subclasses can override. isHandleElement does
 * the match and element() builds the result, while per-instance counter and checkElement state
 * back the Counting and StackElement contracts.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.count.Counting;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiUtilCore;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.impl.PyReferenceExpressionImpl;

import java.util.Optional;
import java.util.concurrent.CancellationException;

public abstract class AbstractPythonCall implements StackElement<PyCallExpression>, Counting {

    private int counting;
    @BooleanConfig
    private boolean checkElement;
    protected Project project;

    protected abstract String getQName();

    @Override
    public abstract String role();

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    /**
     * This is a substring match: with getQName() "requests.get", call names "requests.get" and
     * "requests.get_json" both match. A null element name is rejected before the test.
     */
    public Optional<PsiElement> isHandleElement(PyCallExpression pc) {
        try {
            String qNameElement = getElementQName(pc);
            if (qNameElement != null && qNameElement.contains(getQName()))
                return Optional.ofNullable(pc);
            return Optional.empty();
        } catch (CancellationException canceled) {
            throw canceled;
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    /**
     * Hook for subclasses that derive the qualified name differently; the default delegates to
     * PythonUtils.
     */
    protected String getElementQName(PyCallExpression pc) {
        return PythonUtils.getElementQName(pc);
    }

    @Override
    public RoledPsiElement element(PyCallExpression pc) {
        Optional<PsiElement> opPsiElement = isHandleElement(pc);
        if (opPsiElement.isPresent()) {
            RoledPsiElement roledPsiElement = new RoledPythonElement(opPsiElement.get(), this);
            roledPsiElement.render(getName(pc), getCanonical(pc), null, null);
            return roledPsiElement;
        }
        return null;
    }

    /**
     * When PsiUtilCore yields no name, the call's first child is cast to a reference expression
     * and its name is used. This cast runs outside isHandleElement's try, so a first child of
     * another type makes element() throw.
     */
    protected String getName(PyCallExpression pc) {
        if (PsiUtilCore.getName(pc) == null)
            return ((PyReferenceExpressionImpl) pc.getChildren()[0]).getName();
        else
            return PsiUtilCore.getName(pc);

    }

    /**
     * The default canonical value is null; AbstractPythonCallSolution supplies a file path
     * instead.
     */
    protected String getCanonical(PyCallExpression pc) {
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
    public Class<PyCallExpression> markingClass() {
        return PyCallExpression.class;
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
