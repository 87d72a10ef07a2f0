/*
 * Describes a Python call element keyed by a qualified class name, along with its role key, title,
 * icon and group. All five methods return constants.
 */
package com.obriro.elements.ext.stack.sklearn;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class RBFSampler extends AbstractPythonCall implements ICall {

    @Override
    public String role() {
        return "PYTHON_SKLEARN/RBFSampler";
    }

    @Override
    protected String getQName() {
        // Unlike the other sklearn call elements here, this name uses the public module path
        // rather than an underscore-prefixed private module.
        return "sklearn.kernel_approximation.RBFSampler";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Sklearn.RBFSampler call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Scikit-learn";
    }
}
