/*
 * Describes a Python call element for one classifier class, keyed by its qualified name, with a
 * fixed role key, title, icon and group. Each method returns a literal.
 */
package com.obriro.elements.ext.stack.sklearn;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Svc extends AbstractPythonCall implements ICall {

    @Override
    public String role() {
        return "PYTHON_SKLEARN/SVC";
    }

    @Override
    protected String getQName() {
        // Names the class by the private module that defines it, not by the public package it is
        // usually imported from.
        return "sklearn.svm._classes.SVC";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Sklearn.SVC Call";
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
