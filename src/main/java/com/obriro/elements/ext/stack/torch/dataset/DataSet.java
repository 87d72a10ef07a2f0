/*
 * Recognises Python classes whose superclasses include PyTorch's Dataset base, as an IInherit
 * entry on AbstractPythonInherit. isHandleElement performs the test; the other methods return
 * constants.
 */
package com.obriro.elements.ext.stack.torch.dataset;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.TypeEvalContext;

import javax.swing.Icon;

public class DataSet extends AbstractPythonInherit implements IInherit {

    /**
     * isHandleElement checks whether this string contains a superclass name, so any name found
     * inside it counts as a match, and the full name matches too.
     */
    private static final String DATASET_QNAME = "torch.utils.data.dataset.Dataset";

    @Override
    public String inheritImpl() {
        return "";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/Dataset";
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        // Superclass types are resolved with a user-initiated type context for the class's own
        // file. anyMatch gives false for an empty list, and any exception during resolution or
        // matching also returns false.
        try {
            var superClassTypes = pc.getSuperClassTypes(TypeEvalContext.userInitiated(pc.getProject(), pc.getContainingFile()));
            var any = superClassTypes.stream().anyMatch(p -> DATASET_QNAME.contains(p.getClassQName()));
            return any;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Dataset call";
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
