/*
 * Base for matching Python decorators, where subclasses choose through isHandleElement. element()
 * renders each accepted decorator with a combined name, the canonical value and endpoint
 * parameters, using the decorated target as anchor. The parameters hold a URL read from the first
 * argument and an HTTP method from getMethod, which subclasses can override.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IDecorator;
import com.intellij.openapi.project.Project;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyStringLiteralExpression;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPythonDecorator implements StackElement<PyDecorator>, UATElement<PyDecorator>, IDecorator {

    @BooleanConfig
    private boolean checkElement;
    protected Project project;

    @Override
    public abstract String role();


    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    public abstract boolean isHandleElement(PyDecorator pd);

    @Override
    public RoledPsiElement element(PyDecorator pd) {
        if (isHandleElement(pd))
            return new RoledPythonElement(pd, this).render(generateName(pd), canonical(pd), getParameters(pd), pd.getTarget());
        return null;
    }

    private String generateName(PyDecorator pd) {
        // For a decorator named "route" on a function named "index", this yields "route(index)".
        return pd.getName() + "(" + pd.getTarget().getName() + ")";
    }

    private Map<String, String> getParameters(PyDecorator pc) {
        Map<String, String> properties = new HashMap<>();
        // The URL is stored before the method. If reading the first argument fails, through no
        // arguments or a non-string-literal, the map comes back empty.
        try {
            String url = ((PyStringLiteralExpression) pc.getArguments()[0]).getStringValue();
            properties.put(PythonUtils.ENDPOINT_PARAMS.URL.name(), url);
            PythonUtils.HTTP_METHOD method = getMethod(pc);
            properties.put(PythonUtils.ENDPOINT_PARAMS.HTTP_METHOD.name(), method.name());
        } catch (Exception ignored) {
        }
        return properties;
    }

    @Override
    public Class<PyDecorator> markingClass() {
        return PyDecorator.class;
    }

    @Override
    public boolean checkElement() {
        return this.checkElement;
    }

    @Override
    public void setCheckElement(boolean checkElement) {
        this.checkElement = checkElement;
    }

    /**
     * Default when a subclass does not say which HTTP method the decorator maps to; its enum
     * name() is what goes into the parameter map.
     */
    protected PythonUtils.HTTP_METHOD getMethod(PyDecorator pc) {
        return PythonUtils.HTTP_METHOD.NOT_DEFINED;
    }
}
