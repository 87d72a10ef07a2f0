/*
 * Base for turning a Python decorator into a rendered element. element() asks the subclass's
 * isHandleElement() whether the decorator applies and, if so, builds a RoledPythonElement from
 * four things: a display name, the canonical form, a parameter map and the decorated target.
 * Subclasses supply role() and the match test, and may override getMethod() to report an HTTP
 * method other than NOT_DEFINED.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.ext.stack.UATElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.openapi.project.Project;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyStringLiteralExpression;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPythonDecorator2 implements StackElement<PyDecorator>,
        UATElement<PyDecorator> {

    @BooleanConfig
    private boolean checkElement;
    protected Project project;

    @Override
    public abstract String role();

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    public abstract boolean isHandleElement(PyDecorator pc);

    @Override
    public RoledPsiElement element(PyDecorator pd) {
        // A decorator the subclass rejects yields null rather than an element.
        if (isHandleElement(pd)) {
            return new RoledPythonElement(
                    pd, this
            ).render(generateName(pd), canonical(pd),
                    getParameters(pd),
                    pd.getTarget());
        }
        return null;
    }

    /**
     * Joins the decorator name with the decorated target's name, so a decorator named get on a
     * function list_items gives "get(list_items)".
     */
    private String generateName(PyDecorator pd) {
        return pd.getName() + "(" + pd.getTarget().getName() + ")";
    }

    private Map<String, String> getParameters(PyDecorator pc) {
        Map<String, String> properties = new HashMap<>();
        try {
            // The first argument must be a string literal. With no arguments, or with another kind
            // of expression, the index or the cast throws. The catch below then returns whatever
            // the map already holds, which here is nothing.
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
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        this.checkElement = check;
    }

    protected PythonUtils.HTTP_METHOD getMethod(PyDecorator pc) {
        return PythonUtils.HTTP_METHOD.NOT_DEFINED;
    }
}
