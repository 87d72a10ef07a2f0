/*
 * Base for turning a Python function into a rendered element while also keeping a simple counter.
 * element() renders only functions that the subclass's isAcceptable() passes. It uses the name
 * from generateName(), the fixed canonical text "PythonElement", a map holding just the HTTP
 * method, and the function itself as the reference. The counter is a plain int changed only
 * through the Counting methods.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.count.Counting;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.openapi.project.Project;
import com.jetbrains.python.psi.PyFunction;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPythonEndPointAbstract implements StackElement<PyFunction>, Counting {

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

    public abstract boolean isAcceptable(PyFunction pf);

    @Override
    public RoledPsiElement element(PyFunction pf) {
        // A function the subclass rejects yields null.
        if (isAcceptable(pf)) {
            return new RoledPythonElement(
                    pf, this
            ).render(generateName(pf), "PythonElement", getParameters(pf),
                    pf);
        }
        return null;
    }

    protected String generateName(PyFunction pf) {
        return pf.getName();
    }

    /**
     * Unlike the decorator base, no URL is read here. The map always holds exactly one HTTP_METHOD
     * entry, which is NOT_DEFINED unless getMethod() is overridden.
     */
    private Map<String, String> getParameters(PyFunction pc) {
        Map<String, String> properties = new HashMap<>();
        PythonUtils.HTTP_METHOD method = getMethod(pc);
        properties.put(PythonUtils.ENDPOINT_PARAMS.HTTP_METHOD.name(), method.name());
        return properties;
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

    @Override
    public int getCountingResult() {
        return counting;
    }

    /**
     * Resetting is the same as setCountingResult(0). After a reset followed by three
     * incrementCounter() calls, getCountingResult() reports 3.
     */
    @Override
    public void resetCountingResult() {
        counting = 0;
    }

    @Override
    public void incrementCounter() {
        ++counting;
    }

    @Override
    public void setCountingResult(int value) {
        counting = value;
    }

    protected PythonUtils.HTTP_METHOD getMethod(PyFunction pc) {
        return PythonUtils.HTTP_METHOD.NOT_DEFINED;
    }
}
