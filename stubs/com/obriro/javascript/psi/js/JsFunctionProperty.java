// Stand-in for the JavaScript PSI of the IDE plugin com.obriro.javascript: com.obriro.javascript.psi.js.JsFunctionProperty.
package com.obriro.javascript.psi.js;

/** A method in an object literal: name(params) { body }. */
public interface JsFunctionProperty extends JsProperty, JsFunction {
    @Override
    String getName();
}
