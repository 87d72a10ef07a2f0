// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a class.
package com.obriro.javascript.psi.js.impl;

import com.intellij.icons.AllIcons;
import com.obriro.javascript.psi.js.JsClass;
import com.obriro.javascript.psi.js.JsExtendsList;
import com.obriro.javascript.psi.js.JsField;
import com.obriro.javascript.psi.js.JsFunction;

import javax.swing.Icon;

/** class Name extends Base { members } */
public class JsClassImpl extends JsElementImpl implements JsClass {
    @Override
    public JsExtendsList getExtendsList() {
        return childOfType(JsExtendsList.class);
    }

    @Override
    public JsFunction[] getFunctions() {
        return childrenOfType(JsFunction.class).toArray(new JsFunction[0]);
    }

    @Override
    public JsField[] getFields() {
        return childrenOfType(JsField.class).toArray(new JsField[0]);
    }

    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Class;
    }

    @Override
    protected int emptyInsertionOffset() {
        return endOffset() - 1;
    }
}
