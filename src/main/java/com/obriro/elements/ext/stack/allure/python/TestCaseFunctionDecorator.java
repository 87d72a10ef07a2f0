/*
 * Recognises the allure testcase decorator on a Python function and turns it into a roled element.
 * element first checks the decorator with the inherited isHandleElement, then renders it with a
 * generated name, the inherited canonical value, a properties map read from the first argument,
 * and the decorated function as target. Anything not handled gives null.
 */
package com.obriro.elements.ext.stack.allure.python;

import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.ext.stack.endpoint.AbstractPythonDecoratorFrame2;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyStringElement;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.impl.PyReferenceExpressionImpl;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * @allure.testcase function
 */
public class TestCaseFunctionDecorator extends AbstractPythonDecoratorFrame2 {
    @Override
    public String getDecoratorQNAme() {
        // Qualified decorator path, inside the allure_commons package, that this frame targets.
        return "allure_commons._allure.testcase";
    }

    private String generateName(PyDecorator pd) {
        // A decorator named testcase on test_search gives the display name testcase(test_search).
        return pd.getName() + "(" + pd.getTarget().getName() + ")";
    }

    @Override
    public String role() {
        return "ALLURE/TestCaseFunctionDecorator";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@allure.testcase";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Allure";
    }

    @Override
    public RoledPsiElement element(PyDecorator pd) {
        if (isHandleElement(pd)) {
            return new RoledPythonElement(pd, this)
                    .render(generateName(pd), canonical(pd), properties(pd), pd.getTarget());
        }

        // Null marks a decorator that this frame does not handle.
        return null;
    }

    private Map<String, String> properties(@NotNull PyDecorator decorator) {
        Map<String, String> properties = new HashMap<>();

        try {
            // Only the first argument is used, so a second argument to the decorator is not
            // recorded; with no arguments the exception is caught and the map stays empty.
            final PyExpression argument = decorator.getArguments()[0];

            if (argument instanceof PyStringLiteralExpression strArg) {
                PyStringElement pyStringElement = strArg.getStringElements().getFirst();
                // A string literal argument is stored without its quotes, so 'case-42' becomes
                // case-42.
                properties.put("value", pyStringElement.getContentRange().substring(pyStringElement.getText()));
            } else if (argument instanceof PyReferenceExpressionImpl) {
                // A variable passed instead of a literal is stored by its source text, not by the
                // value it holds.
                properties.put("value", argument.getText());
            }
        } catch (Exception ignore) {
        }

        // The result is never null; an unsupported argument kind or any exception gives a map with
        // no value key.
        return properties;
    }
}
