/*
 * Marks use of PyTorch's Module class as a net solution, so custom networks built on it are
 * covered, not only the named torchvision factories. getQName gives the class's dotted Python
 * path; the other getters give a role key, title, statement icon and Net group.
 */
package com.obriro.elements.ext.stack.net.pytorch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ModuleImplementation extends AbstractPythonCallSolution implements INet {
    private static final String DATASET_QNAME = "torch.nn.modules.module.Module";

    @Override
    protected String getQName() {
        // Unlike the torchvision entries this names a class, Module, defined in the
        // torch.nn.modules.module module, the base class of PyTorch layers.
        return "torch.nn.modules.module.Module";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_Module";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Module call";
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
