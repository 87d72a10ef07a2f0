/*
 * Names torchtext's IMDB dataset constructor by its qualified name for the inherited call-solution
 * base. It tags that constructor as data through IData, under role PYTHON_TORCH/SOL_IMDB.
 */
package com.obriro.elements.ext.stack.data.torch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class IMDB extends AbstractPythonCallSolution implements IData {

    @Override
    protected String getQName() {
        return "torchtext.datasets.imdb.IMDB";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_IMDB";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Dataset.IMDB call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // This is the STATEMENT_ALL icon used by every torch solution shown, whether the dataset
        // is text, image or audio.
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Data";
    }
}
