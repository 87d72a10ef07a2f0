/*
 * Describes a Python call element for the LBFGS optimizer class. getQName returns its qualified
 * name to the inherited call logic, while role, title, icon and group return fixed values.
 */
package com.obriro.elements.ext.stack.torch.optimizator;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LBFGS extends AbstractPythonCall implements ICall {

    @Override
    public String role() {
        return "PYTHON_TORCH/Cuda Call";
    }

    @Override
    protected String getQName() {
        // The module segment is lbfgs in lower case and the class segment LBFGS in upper case.
        return "torch.optim.lbfgs.LBFGS";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Cuda Call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "PyTorch";
    }
}
