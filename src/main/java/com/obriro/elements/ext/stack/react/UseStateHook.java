/*
 * Marks JavaScript calls whose callee text is exactly useState, reporting role JS_REACT/UseState
 * under React with the component icon. Matching and element building come from AbstractJsCall.
 */
package com.obriro.elements.ext.stack.react;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class UseStateHook extends AbstractJsCall implements ICall {


    @Override
    public String role() {
        return "JS_REACT/UseState";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "React.useState call";
    }

    @Override
    public String elementName() {
        // Lower-case useState is compared with the callee text; the capitalised form appears only
        // in the role.
        return "useState";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.COMPONENT;
    }

    @Override
@ConfigGroup    public String group() {
        return "React";
    }
}
