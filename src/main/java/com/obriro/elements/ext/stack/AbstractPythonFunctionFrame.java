/*
 * Base for matching Python function definitions, where subclasses accept through isAcceptable.
 * element() renders each accepted function with its name, the fixed canonical text "PythonElement"
 * and a one-entry parameter map, using the function itself as anchor. Subclasses shape the output
 * by overriding getMethod and generateName. Counter and checkElement state are per instance.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.count.Counting;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IFunction;
import com.intellij.openapi.project.Project;
import com.jetbrains.python.psi.PyFunction;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPythonFunctionFrame implements StackElement<PyFunction>, Counting, IFunction {
    @BooleanConfig
    private boolean checkElement;
    /**
     * Counter for the Counting contract, changed only through the four counting methods below.
     */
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
        if (isAcceptable(pf))
            return new RoledPythonElement(pf, this).render(generateName(pf), "PythonElement", getParameters(pf), pf);
        return null;
    }

    /**
     * Overridable display name; the default is the function's own name.
     */
    protected String generateName(PyFunction pf) {
        return pf.getName();
    }


    /**
     * With the default getMethod, the map holds one entry mapping the HTTP_METHOD key to
     * "NOT_DEFINED", both as enum name() strings.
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

    protected PythonUtils.HTTP_METHOD getMethod(PyFunction pc) {
        return PythonUtils.HTTP_METHOD.NOT_DEFINED;
    }


}
