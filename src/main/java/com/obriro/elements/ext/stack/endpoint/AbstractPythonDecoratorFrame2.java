/*
 * Matches a decorator only when it is written as a call whose resolved qualified name, from
 * PythonUtils.getCallQNameOf, equals the subclass's getDecoratorQNAme(). A decorator without
 * parentheses, or any exception while resolving, counts as no match.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.PythonUtils;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyDecorator;

public abstract class AbstractPythonDecoratorFrame2 extends AbstractPythonDecorator2 {

    public abstract String getDecoratorQNAme();

    @Override
    public boolean isHandleElement(PyDecorator pd) {
        try {
            if (!(pd.getChildren()[0] instanceof PyCallExpression pyCall)) return false;
            String decoratorQName = PythonUtils.getCallQNameOf(pyCall);
            return getDecoratorQNAme().equals(decoratorQName);
        } catch (Exception ignored) {
            return false;
        }

    }

}
