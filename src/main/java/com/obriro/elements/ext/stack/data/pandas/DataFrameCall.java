/*
 * Recognizes Python calls tied to the pandas DataFrame class as data elements for
 * AbstractPythonCallSolution. getQName gives the qualified class name this solution stands for,
 * getName reads the callee's short name from a call, and the remaining methods return constant
 * descriptors.
 */
package com.obriro.elements.ext.stack.data.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.impl.PyReferenceExpressionImpl;

import javax.swing.Icon;

public class DataFrameCall extends AbstractPythonCallSolution implements IData {

    @Override
    protected String getQName() {
        return "pandas.core.frame.DataFrame";
    }

    @Override
    public String role() {
        return "PYTHON_PANDAS/DataFrame";
    }

    @Override
    protected String getName(PyCallExpression pc) {
        // Takes the call's first child, the callee, as a reference expression, so for
        // pd.DataFrame(rows) the name is "DataFrame"; a call whose first child is not a plain
        // reference fails the cast with ClassCastException.
        return ((PyReferenceExpressionImpl) (pc.getChildren()[0])).getName();
    }

    @Override
    public @ConfigTitle String title() {
        return "DataFrame call";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Data";
    }
}
