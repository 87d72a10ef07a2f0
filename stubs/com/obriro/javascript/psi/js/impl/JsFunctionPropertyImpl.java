// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a method of an object literal.
package com.obriro.javascript.psi.js.impl;

import com.intellij.icons.AllIcons;
import com.obriro.javascript.psi.js.JsExpression;
import com.obriro.javascript.psi.js.JsFunctionProperty;

import java.util.List;

import javax.swing.Icon;

/** name(params) { body } in an object literal or class. */
public class JsFunctionPropertyImpl extends JsElementImpl implements JsFunctionProperty {
    private final List<String> params;

    public JsFunctionPropertyImpl(List<String> params) {
        this.params = List.copyOf(params);
    }

    @Override
    public String[] getParameterNames() {
        return params.toArray(new String[0]);
    }

    @Override
    public JsExpression getValue() {
        return null;
    }

    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Method;
    }
}
