// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a function.
package com.obriro.javascript.psi.js.impl;

import com.intellij.icons.AllIcons;
import com.obriro.javascript.psi.js.JsExpression;
import com.obriro.javascript.psi.js.JsFunction;

import java.util.List;

import javax.swing.Icon;

/** function name(params) { body } (or an arrow function); an expression when used as a value. */
public class JsFunctionImpl extends JsElementImpl implements JsFunction, JsExpression {
    private final List<String> params;

    public JsFunctionImpl(List<String> params) {
        this.params = List.copyOf(params);
    }

    @Override
    public String[] getParameterNames() {
        return params.toArray(new String[0]);
    }

    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Function;
    }
}
