/*
 * Base for matching Python classes chosen by isHandleElement. element() renders each accepted
 * class with its name, getCanonical and properties, then passes it to enrich so subclasses can add
 * data after rendering. All three hooks default to no data: a null canonical, an empty map and an
 * enrich that does nothing.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.count.Counting;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.openapi.project.Project;
import com.intellij.psi.util.PsiUtilCore;
import com.jetbrains.python.psi.PyClass;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPythonInherit implements StackElement<PyClass>, Counting {

    @BooleanConfig
    private boolean checkElement;
    private int counting;
    protected Project project;


    public abstract String inheritImpl();

    @Override
    public abstract String role();

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    public abstract boolean isHandleElement(PyClass pyClass);

    @Override
    public RoledPsiElement element(PyClass pc) {
        if (isHandleElement(pc)) {
            RoledPsiElement roledPsiElement = new RoledPythonElement(pc, this);
            roledPsiElement.render(PsiUtilCore.getName(pc), getCanonical(pc), properties(pc), null);
            // A failure in enrich is ignored and the already rendered element is still returned,
            // so enrichment is best effort.
            try {
                enrich(roledPsiElement);
            } catch (Exception ignored) {
            }
            return roledPsiElement;
        }
        return null;
    }

    protected String getCanonical(PyClass pc) {
        return null;
    }

    protected Map<String, String> properties(PyClass pc) {
        // The default builds a fresh map on every call, so no two elements share one.
        return new HashMap<>();
    }


    protected void enrich(RoledPsiElement roledPsiElement) {

    }

    @Override
    public Class<PyClass> markingClass() {
        return PyClass.class;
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
