/*
 * Marks a call to torchvision's vgg16 factory as a net solution. getQName gives the base class the
 * function's dotted Python path, and the other getters give a role key, title, statement icon and
 * the Net group. Every value is fixed, so calls may come in any order.
 */
package com.obriro.elements.ext.stack.net.pytorch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class VGG16 extends AbstractPythonCallSolution implements INet {
    private static final String DATASET_QNAME = "torchvision.models.vgg.vgg16";

    @Override
    protected String getQName() {
        // Path reads torchvision.models, then the vgg module, then its vgg16 function, the
        // 16-layer variant.
        return "torchvision.models.vgg.vgg16";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_VGG16";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "VGG16 call";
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
