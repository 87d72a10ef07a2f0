/*
 * Recognizes Python classes that subclass the torch Module class and exposes them as an inherit
 * element. isHandleElement evaluates a class's superclass types with a user-initiated type context
 * and checks their qualified names against one constant, while role, title, icon and group return
 * constants.
 */
package com.obriro.elements.ext.stack.torch.net;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassLikeType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.List;

import javax.swing.Icon;

public class ModuleImplementation extends AbstractPythonInherit implements IInherit {
    private static final String DATASET_QNAME = "torch.nn.modules.module.Module";


    @Override
    public String inheritImpl() {
        return "";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/Module";
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            // The evaluation context is built from the inspected class's own project and
            // containing file.
            List<PyClassLikeType> types = pc.getSuperClassTypes(
                    TypeEvalContext.userInitiated(pc.getProject(), pc.getContainingFile()));
            // A superclass matches when the constant contains its qualified name, so
            // torch.nn.modules.module.Module matches itself; one matching superclass is enough.
            return types.stream().anyMatch(p -> DATASET_QNAME.contains(p.getClassQName()));
        } catch (Exception e) {
            return false;
        }
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Module Impl";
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
