/*
 * Describes one torchaudio dataset class for AbstractPythonCallSolution: getQName gives its dotted
 * Python name, role gives a slash-separated key, and the title, icon and group methods marked by
 * the config annotations give its label, icon and group.
 */
package com.obriro.elements.ext.stack.data.torch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class YESNO extends AbstractPythonCallSolution implements IData {
    @Override
    protected String getQName() {
        // Module path and class name joined by dots, returned unchanged on every call.
        return "torchaudio.datasets.yesno.YESNO";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_YESNO";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Dataset.YESNO call";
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
