/*
 * Marks a call to torchvision's alexnet factory as a net solution. getQName supplies the dotted
 * Python path the base class is given, and the remaining getters supply a role key, title,
 * statement icon and the Net group. All values are constants, so no state is held.
 */
package com.obriro.elements.ext.stack.net.pytorch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AlexNet extends AbstractPythonCallSolution implements INet {
    private static final String DATASET_QNAME = "torchvision.models.alexnet.alexnet";

    @Override
    protected String getQName() {
        // Path reads package, module, function: torchvision.models, then the alexnet module, then
        // the alexnet function inside it.
        return "torchvision.models.alexnet.alexnet";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_AlexNet";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "AlexNet call";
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
