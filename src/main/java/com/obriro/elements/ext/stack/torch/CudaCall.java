/*
 * Defines a PyTorch call element for the tensor cuda method, returning a fixed role, qualified
 * name, title, group and the shared statement icon.
 */
package com.obriro.elements.ext.stack.torch;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class CudaCall extends AbstractPythonCall implements ICall {
    @Override
    public String role() {
        // ToCall also shows the title "Cuda Call" but returns role "PYTHON_TORCH/Cuda", so the two
        // are told apart by role and qualified name, never by title.
        return "PYTHON_TORCH/Cuda Call";
    }

    @Override
    protected String getQName() {
        return "torch._C.TensorBase.cuda";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Cuda Call";
    }

    @ConfigIcon 
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }
    
    @ConfigGroup 
    @Override
    public String group() {
        return "PyTorch";
    }
}
