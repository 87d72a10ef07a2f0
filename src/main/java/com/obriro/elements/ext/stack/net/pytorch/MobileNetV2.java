/*
 * Marks a call to torchvision's mobilenet_v2 factory as a net solution. getQName gives the base
 * class the function's dotted Python path, and the other getters give a role key, title, statement
 * icon and the Net group. Nothing is stored, so each call returns the same value.
 */
package com.obriro.elements.ext.stack.net.pytorch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MobileNetV2 extends AbstractPythonCallSolution implements INet {
    private static final String DATASET_QNAME = "torchvision.models.mobilenet.mobilenet_v2";

    @Override
    protected String getQName() {
        // Module mobilenet holds the function mobilenet_v2, so the version suffix appears only in
        // the last segment of the path.
        return "torchvision.models.mobilenet.mobilenet_v2";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_MobileNetV2";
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
        return "Net";
    }
}
