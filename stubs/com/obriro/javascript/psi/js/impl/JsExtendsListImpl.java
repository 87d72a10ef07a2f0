// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): the extends clause of a class.
package com.obriro.javascript.psi.js.impl;

import com.obriro.javascript.psi.js.JsExtendsList;
import com.obriro.javascript.psi.js.JsExpression;

/** extends Base */
public class JsExtendsListImpl extends JsElementImpl implements JsExtendsList {
    @Override
    public String[] getJsExtendsClassNames() {
        return childrenOfType(JsExpression.class).stream().map(e -> e.getText()).toArray(String[]::new);
    }
}
