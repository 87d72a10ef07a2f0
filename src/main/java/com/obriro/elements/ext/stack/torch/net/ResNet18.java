/*
 * Describes a Python call element for the torchvision resnet18 factory function. The base call
 * class receives the qualified name through getQName, while role, title, icon and group give fixed
 * values, so the class keeps no mutable state.
 */
package com.obriro.elements.ext.stack.torch.net;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ResNet18 extends AbstractPythonCall implements ICall {
    /**
     * Shares the torchvision.models.resnet module path with the other ResNet classes and differs
     * only in the function name.
     */
    private static final String DATASET_QNAME = "torchvision.models.resnet.resnet18";

    @Override
    protected String getQName() {
        return DATASET_QNAME;
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/ResNet18";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "ResNet18 call";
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
