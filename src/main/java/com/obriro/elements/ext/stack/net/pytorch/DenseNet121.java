/*
 * Marks a call to torchvision's densenet121 factory as a net solution. getQName hands the base
 * class the function's dotted Python path, while the other getters give a role key, title,
 * statement icon and the Net group. Every value is a constant, so calls may come in any order.
 */
package com.obriro.elements.ext.stack.net.pytorch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DenseNet121 extends AbstractPythonCallSolution implements INet {
    private static final String DATASET_QNAME = "torchvision.models.densenet.densenet121";

    @Override
    protected String getQName() {
        // The function sits in the densenet module, not in a module of its own name, so the path
        // ends densenet.densenet121.
        return "torchvision.models.densenet.densenet121";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_DenseNet121";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "DenseNet121 call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Net";
    }
}
