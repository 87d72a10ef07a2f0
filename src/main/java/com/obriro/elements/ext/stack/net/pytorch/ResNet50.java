/*
 * Marks a call to torchvision's resnet50 factory as a net solution. getQName hands the base class
 * the function's dotted Python path, and the other getters give a role key, title, statement icon
 * and the Net group. Values are constants, held in no state.
 */
package com.obriro.elements.ext.stack.net.pytorch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ResNet50 extends AbstractPythonCallSolution implements INet {
    private static final String DATASET_QNAME = "torchvision.models.resnet.resnet50";

    @Override
    protected String getQName() {
        // Last segment resnet50 picks the 50-layer factory out of the resnet module, which also
        // holds resnet18 and resnet101.
        return "torchvision.models.resnet.resnet50";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_ResNet50";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "ResNet50 call";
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
