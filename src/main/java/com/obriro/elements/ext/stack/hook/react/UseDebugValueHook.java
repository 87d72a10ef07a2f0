/*
 * Describes a JavaScript call element for AbstractJsCall using only constants. elementName holds
 * the callee text, and the other overrides give role and display values.
 */
package com.obriro.elements.ext.stack.hook.react;

import com.obriro.elements.ext.stack.react.AbstractJsCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks bare useDebugValue(...) calls in JavaScript as a React hook under the React group, with the
 * component icon.
 */
public class UseDebugValueHook extends AbstractJsCall implements ICall {


    @Override
    public String role() {
        // The role joins JS_REACT/HOOK_ with the elementName value, giving
        // JS_REACT/HOOK_useDebugValue.
        return "JS_REACT/HOOK_useDebugValue";
    }

    @Override
    @ConfigTitle
    public String title() {
        // The title is the matched name plus hook, following the same pattern as the sibling hook
        // elements.
        return "useDebugValue hook";
    }

    /**
     * Compared verbatim with the callee text, so React.useDebugValue(...) is not matched.
     */
    @Override
    public String elementName() {
        return "useDebugValue";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.COMPONENT;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "React";
    }
}
