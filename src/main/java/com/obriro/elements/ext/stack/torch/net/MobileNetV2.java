/*
 * Maps the torchvision mobilenet_v2 function to a Python call element. getQName names the function
 * for the inherited call handling, and the remaining overrides return constant role, title, icon
 * and group values.
 */
package com.obriro.elements.ext.stack.torch.net;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MobileNetV2 extends AbstractPythonCall implements ICall {
    /**
     * The Python function name is mobilenet_v2, with an underscore, under the mobilenetv2 module,
     * while the Java role and title spell it MobileNetV2.
     */
    private static final String DATASET_QNAME = "torchvision.models.mobilenetv2.mobilenet_v2";

    @Override
    protected String getQName() {
        return DATASET_QNAME;
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/MobileNetV2";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "MobileNetV2 call";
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
