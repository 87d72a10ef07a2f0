/*
 * Accepts a decorator only when its first child is a call expression whose qualified name, from
 * PythonUtils, exactly equals getDecoratorQNAme().
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.framework.IDecorator;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyDecorator;

public abstract class AbstractPythonDecoratorFrame extends AbstractPythonDecorator implements IDecorator {

    public abstract String getDecoratorQNAme();


    @Override
    public boolean isHandleElement(PyDecorator pd) {
        try {
            // A decorator whose first child is not a call expression is rejected, and any
            // exception during the check also means rejection.
            if (!(pd.getChildren()[0] instanceof PyCallExpression))
                return false;
            String decoratorQName = PythonUtils.getCallQNameOf((PyCallExpression)pd.getChildren()[0]);
            return getDecoratorQNAme().equals(decoratorQName);
        } catch (Exception e) {
            return false;
        }
    }


}
