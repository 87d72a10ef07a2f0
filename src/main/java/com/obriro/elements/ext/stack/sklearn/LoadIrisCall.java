/*
 * Describes a palette element for one Python call, identified by a fixed qualified name, together
 * with the role key, title, icon and group shown for it. Every method returns a constant, and the
 * class keeps no other state.
 */
package com.obriro.elements.ext.stack.sklearn;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LoadIrisCall extends AbstractPythonCall implements ICall {
    /**
     * Held as a constant so that getQName returns the same module-qualified string on every call,
     * with the underscore-prefixed module path written out in full.
     */
    private static final String QNAME = "sklearn.datasets._base.load_iris";

    @Override
    protected String getQName() {
        return QNAME;
    }

    @Override
    public String role() {
        // The role key is the group prefix PYTHON_SKLEARN followed by a slash and the function
        // name.
        return "PYTHON_SKLEARN/load_iris";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Sklearn.load_iris  call";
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
