// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): the arguments of a call.
package com.obriro.javascript.psi.js.impl;

/** (arguments) */
public class JsArgumentListImpl extends JsElementImpl {
    @Override
    protected String childSeparator() {
        return ", ";
    }
}
