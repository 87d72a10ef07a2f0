/*
 * Names torchaudio's LIBRISPEECH dataset constructor by its qualified name for the inherited
 * call-solution base. It tags that constructor as data through IData, under role
 * PYTHON_TORCH/SOL_LIBRISPEECH.
 */
package com.obriro.elements.ext.stack.data.torch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LIBRISPEECH extends AbstractPythonCallSolution implements IData {

    @Override
    protected String getQName() {
        // This is the only qualified name here taken from torchaudio; the others come from
        // torchvision, torchtext or torch itself.
        return "torchaudio.datasets.librispeech.LIBRISPEECH";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_LIBRISPEECH";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Dataset.LIBRISPEECH call";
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
