/*
 * Marks JavaScript functions for stack elements that implement IData. It sits in group "Solution"
 * with title and tip "Methods" and the JS_DATA icon, and leaves priority to AbstractRoled.
 */
package com.obriro.elements.ext.marker.framework.js.smartclient;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsFunction;

import javax.swing.Icon;

public class DtoBaseMarker extends AbstractRoled<JsFunction> {

    /**
     * Any type that implements IData passes, subclasses included; null gives false.
     */
    @Override
    public boolean accept(StackElement se) {
        return se instanceof IData;
    }

    @Override
    public @ConfigGroup String group() {
        return "Solution";
    }

    @Override
    public @ConfigTitle String title() {
        return "Methods";
    }

    /**
     * Must name the same type as the JsFunction type argument of AbstractRoled above.
     */
    @Override
    public Class presentingClass() {
        return JsFunction.class;
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.JS_DATA;
    }

    /**
     * Returns the same icon as icon().
     */
    @Override
    public Icon eMulti() {
        return Icons.JS_DATA;
    }

    @Override
    public String tip() {
        return "Methods";
    }
}
