/*
 * Base stack element that holds the project, a per-element hit counter and a check flag, with the
 * counter and flag exposed through the Counting and StackElement methods.
 */
package com.obriro.elements.service.stack;

import com.obriro.elements.count.Counting;
import com.obriro.elements.service.config.BooleanConfig;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public abstract class AbstractStackElement<E extends PsiElement> implements StackElement<E>, Counting {
    /**
     * Running hit tally: reset sets it to 0, setCountingResult overwrites it and incrementCounter
     * adds one.
     */
    protected int counting;

    @BooleanConfig
    protected boolean checkElement;

    protected Project project;

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    public int getCountingResult() {
        return counting;
    }

    @Override
    public void resetCountingResult() {
        counting = 0;
    }

    @Override
    public void incrementCounter() {
        counting++;
    }

    @Override
    public void setCountingResult(int count) {
        counting = count;
    }

    @Override
    public boolean checkElement() {
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean cc) {
        checkElement = cc;
    }

}
