/*
 * Names torchvision's VOCSegmentation dataset constructor by its qualified name for the inherited
 * call-solution base. It tags that constructor as data through IData, under role
 * PYTHON_TORCH/SOL_VOCSegmentation.
 */
package com.obriro.elements.ext.stack.data.torch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class VOCSegmentation extends AbstractPythonCallSolution implements IData {

    @Override
    protected String getQName() {
        return "torchvision.datasets.voc.VOCSegmentation";
    }

    @Override
    public String role() {
        // This role differs from VOCDetection's only in the suffix, keeping the two voc
        // constructors distinct.
        return "PYTHON_TORCH/SOL_VOCSegmentation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Dataset.VOCSegmentation call";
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
