/*
 * Describes the tensor to method as a PyTorch call element through constant overrides of role,
 * qualified name, title, icon and group.
 */
package com.obriro.elements.ext.stack.torch;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ToCall extends AbstractPythonCall implements ICall {
    @Override
    public String role() {
        // Differs from CudaCall's "PYTHON_TORCH/Cuda Call" although both titles read "Cuda Call",
        // so only role and qualified name separate the two classes.
        return "PYTHON_TORCH/Cuda";
    }

    @Override
    protected String getQName() {
        return "torch._C.TensorBase.to";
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
