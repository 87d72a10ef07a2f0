/*
 * Names torchvision's MNIST dataset constructor by its qualified name for the inherited
 * call-solution base. It tags that constructor as data through IData, under role
 * PYTHON_TORCH/SOL_MNIST.
 */
package com.obriro.elements.ext.stack.data.torch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MNIST extends AbstractPythonCallSolution implements IData {

    @Override
    protected String getQName() {
        return "torchvision.datasets.mnist.MNIST";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_MNIST";
    }

    @Override
    @ConfigTitle
    public String title() {
        // The title follows the "Dataset.<name> call" pattern used by the other torch dataset
        // constructors.
        return "Dataset.MNIST call";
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
