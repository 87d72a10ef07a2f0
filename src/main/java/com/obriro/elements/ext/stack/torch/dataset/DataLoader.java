/*
 * Describes the torch DataLoader class as an ICall entry on AbstractPythonCall. It returns
 * constants like the dataset entries, but its role and title differ from theirs.
 */
package com.obriro.elements.ext.stack.torch.dataset;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DataLoader extends AbstractPythonCall implements ICall {

    /**
     * The module is torch.utils.data.dataloader and the class is DataLoader.
     */
    @Override
    protected String getQName() {
        return "torch.utils.data.dataloader.DataLoader";
    }

    /**
     * The suffix here is Dataloader, not Dataset, so this entry gets a category apart from every
     * dataset entry in this package.
     */
    @Override
    public String role() {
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
        return "PyTorch";
    }

}
