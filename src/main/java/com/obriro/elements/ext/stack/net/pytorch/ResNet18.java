/*
 * Marks a call to torchvision's resnet18 factory as a net solution. getQName gives the function's
 * dotted Python path, and the other getters give a role key, title, statement icon and the Net
 * group. The class holds no fields, so every call returns the same value.
 */
package com.obriro.elements.ext.stack.net.pytorch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ResNet18 extends AbstractPythonCallSolution implements INet {
    @Override
    protected String getQName() {
        // Same resnet module as the deeper variants; only the last segment, resnet18, chooses the
        // 18-layer factory.
        return "torchvision.models.resnet.resnet18";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/ResNet18";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "ResNet18 Impl";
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
