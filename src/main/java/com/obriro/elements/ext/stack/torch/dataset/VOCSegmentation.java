/*
 * Describes the torchvision VOCSegmentation dataset class as an ICall entry on AbstractPythonCall.
 * Each member returns a constant, so there is no state and no call order.
 */
package com.obriro.elements.ext.stack.torch.dataset;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class VOCSegmentation extends AbstractPythonCall implements ICall {

    /**
     * The module is torchvision.datasets.voc, as for VOCDetection; only the class segment,
     * VOCSegmentation, differs between the two entries.
     */
    @Override
    protected String getQName() {
        return "torchvision.datasets.voc.VOCSegmentation";
    }

    /**
     * Dataset role, matching the other dataset entries in this package.
     */
    @Override
    public String role() {
        return "PYTHON_TORCH/Dataset";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Dataset call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "PyTorch";
    }

}
