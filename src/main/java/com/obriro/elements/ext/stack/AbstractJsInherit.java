/*
 * Marks JavaScript classes whose extends list names the class returned by inheritImpl(). Each
 * match is wrapped in a rendered RoledJsElement with this instance as its role. element() checks
 * the extends list, then builds and renders the element, and turns any failure into no match. The
 * instance also holds its own counter and checkElement flag for the Counting and StackElement
 * contracts.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.count.Counting;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsClass;
import com.intellij.openapi.progress.ProcessCanceledException;
import com.intellij.openapi.project.Project;
import com.intellij.psi.util.PsiUtilCore;

import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

public abstract class AbstractJsInherit implements StackElement<JsClass>, Counting {

    /**
     * Written by setCheckElement and read by checkElement(); the annotation marks it as a boolean
     * configuration value.
     */
    @BooleanConfig
    private boolean checkElement;
    /**
     * Plain int owned by this instance: resetCountingResult sets it to zero and incrementCounter
     * adds one.
     */
    private int counting;
    protected Project project;


    public abstract String inheritImpl();

    @Override
    public abstract String role();

    @Override
    public void setProject(Project project){
        this.project=project;
    }

    public abstract boolean isHandleElement(JsClass jsClass);

    @Override
    public RoledPsiElement element(JsClass pc) {
        // Any exception while reading the extends list or rendering means the class is simply not
        // marked; cancellation is passed on.
        try {
            //If this class extends implement
            if (!checkExtends(pc))
                return null;
            RoledPsiElement roledPsiElement = new RoledJsElement(pc, this);
            // Rendered with the class name and getCanonical(pc), which is null unless a subclass
            // overrides it; no properties or anchor are passed.
            roledPsiElement.render(PsiUtilCore.getName(pc), getCanonical(pc), null, null);
            return roledPsiElement;
        }catch (ProcessCanceledException e){
            throw e;
        }catch (Exception e){}
        return null;
    }
    /**
     * Uses exact, case-sensitive equality against each extends-list name, so a name that merely
     * contains inheritImpl() does not match. If inheritImpl() returns null, the bound method
     * reference throws NullPointerException, which element() catches and reports as no match.
     */
    private boolean checkExtends(JsClass jsClass){
        String superClass = inheritImpl();
        String[] classNames=jsClass.getExtendsList().getJsExtendsClassNames();
        List<String> classes=Arrays.asList(classNames);
               return classes.stream().anyMatch(superClass::equals);
    }

    protected String getCanonical(JsClass pc) {
        return null;
    }

    @Override
    public Class<JsClass> markingClass() {
           return JsClass.class;
    }

    @Override
    public Icon icon() {
        return com.obriro.elements.utils.Icons.IMPL;
    }


    @Override
    public boolean checkElement() {
        return this.checkElement;
    }

    @Override
    public void setCheckElement(boolean checkElement) {
        this.checkElement= checkElement;
    }

    @Override
    public int getCountingResult() {
        return this.counting;
    }

    @Override
    public void resetCountingResult() {
        this.counting=0;
    }

    @Override
    public void incrementCounter() {
        this.counting++;
    }

    @Override
    public void setCountingResult(int counter) {
        this.counting=counter;
    }
}
