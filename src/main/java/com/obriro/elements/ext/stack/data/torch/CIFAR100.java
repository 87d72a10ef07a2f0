/*
 * Names torchvision's CIFAR100 dataset constructor by its qualified name for the inherited
 * call-solution base. It tags that constructor as data through IData, under role
 * PYTHON_TORCH/SOL_CIFAR100.
 */
package com.obriro.elements.ext.stack.data.torch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class CIFAR100 extends AbstractPythonCallSolution implements IData {

    @Override
    protected String getQName() {
        // This shares the cifar module path with CIFAR10, so only the final segment tells the two
        // apart.
        return "torchvision.datasets.cifar.CIFAR100";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_CIFAR100";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Dataset.CIFAR100 call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Data";
    }
}
