/*
 * Names the torchtext AG_NEWS dataset constructor by its qualified name for the inherited
 * call-solution base. It tags that constructor as data through IData, under role
 * PYTHON_TORCH/SOL_AG_NEWS.
 */
package com.obriro.elements.ext.stack.data.torch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AG_NEWS extends AbstractPythonCallSolution implements IData {

    @Override
    protected String getQName() {
        return "torchtext.datasets.ag_news.AG_NEWS";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_AG_NEWS";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Dataset.AgNews call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // Every torch solution shown here returns STATEMENT_ALL, not the DATA icon that Table and
        // DeclarativeBase use.
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Data";
    }
}
