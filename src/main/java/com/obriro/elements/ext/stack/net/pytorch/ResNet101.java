/*
 * Marks a call to torchvision's resnet101 factory as a net solution. getQName gives the base class
 * the function's dotted Python path, and the other getters give a role key, title, statement icon
 * and the Net group. All are constants, so calls need no order.
 */
package com.obriro.elements.ext.stack.net.pytorch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ResNet101 extends AbstractPythonCallSolution implements INet {
    private static final String DATASET_QNAME = "torchvision.models.resnet.resnet101";

    @Override
    protected String getQName() {
        // The resnet module holds several depths; the final segment, resnet101, chooses the
        // 101-layer factory out of them.
        return "torchvision.models.resnet.resnet101";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_ResNet101";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "ResNet101 call";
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
