/*
 * Recognises Python classes that subclass torch's Dataset and tags them with role
 * PYTHON_TORCH/SOL_Dataset in the "Data" group. Instead of going through inheritImpl,
 * isHandleElement tests the superclass types reported for the class against DATASET_QNAME. Those
 * types are evaluated in a type context for the class's own file.
 */
package com.obriro.elements.ext.stack.data.torch;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassLikeType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.List;

import javax.swing.Icon;

public class DataSet extends AbstractPythonInherit implements IData {
    private static final String DATASET_QNAME = "torch.utils.data.dataset.Dataset";

    @Override
    public String inheritImpl() {
        return "";
    }

    @Override
    public String role() {
        return "PYTHON_TORCH/SOL_Dataset";
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            List<PyClassLikeType> types = pc.getSuperClassTypes(
                    TypeEvalContext.userInitiated(pc.getProject(),
                            pc.getContainingFile()));
            // The containment runs from the constant to the supertype name.
            // torch.utils.data.dataset.Dataset matches, and so would any name that is a substring
            // of that path. A null qualified name throws inside the stream and is rejected by the
            // catch.
            return types.stream().anyMatch(p -> DATASET_QNAME.contains(p.getClassQName()));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Dataset Impl";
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
