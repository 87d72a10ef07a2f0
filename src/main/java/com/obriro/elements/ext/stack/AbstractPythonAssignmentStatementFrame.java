/*
 * Base for matching Python assignment statements. Subclasses decide through isHandleElement, and
 * element() wraps each accepted statement in an unrendered RoledPythonElement tied to this
 * instance. The class also implements IAssignment and keeps its own counter and checkElement flag.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.count.Counting;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IAssignment;
import com.intellij.openapi.project.Project;
import com.jetbrains.python.psi.PyAssignmentStatement;

public abstract class AbstractPythonAssignmentStatementFrame implements StackElement<PyAssignmentStatement>, Counting, IAssignment {

    @BooleanConfig
    private boolean checkElement;
    /**
     * Counter for the Counting contract; it is zero until incremented or set, and
     * resetCountingResult puts it back to zero.
     */
    private int counting;
    protected Project project;

    @Override
    public abstract String role();

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    public abstract boolean isHandleElement(PyAssignmentStatement pd);

    @Override
    public RoledPsiElement element(PyAssignmentStatement pd) {
        // Rejected statements give null, which callers read as no match.
        if (isHandleElement(pd))
            return new RoledPythonElement(pd, this);
        return null;
    }

    @Override
    public Class<PyAssignmentStatement> markingClass() {
        return PyAssignmentStatement.class;
    }


    @Override
    public boolean checkElement() {
        return this.checkElement;
    }

    @Override
    public void setCheckElement(boolean checkElement) {
        this.checkElement = checkElement;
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


}
