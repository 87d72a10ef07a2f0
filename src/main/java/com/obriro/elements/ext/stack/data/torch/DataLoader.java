/*
 * Names torch's DataLoader constructor by its qualified name for the inherited call-solution base.
 * It tags that constructor as data through IData, in the "Data" group with the STATEMENT_ALL icon.
 */
package com.obriro.elements.ext.stack.data.torch;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DataLoader extends AbstractPythonCallSolution implements IData {

    @Override
    protected String getQName() {
        return "torch.utils.data.dataloader.DataLoader";
    }

    @Override
    public String role() {
        // The role is PYTHON_TORCH/Dataloader, without the SOL_ prefix that the torch dataset
        // roles here carry.
        return "PYTHON_TORCH/Dataloader";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Dataloader call";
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
