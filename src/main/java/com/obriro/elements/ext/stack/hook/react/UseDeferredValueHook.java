/*
 * Describes a JavaScript call element by returning fixed strings and an icon to AbstractJsCall.
 * elementName provides the callee text, and no state is kept between calls.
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
 * Marks bare useDeferredValue(...) calls in JavaScript as a React hook under the React group, with the
 * component icon.
 */
public class UseDeferredValueHook extends AbstractJsCall implements ICall {


    @Override
    public String role() {
        // The role is JS_REACT/HOOK_ plus the elementName text, so useDeferredValue becomes
        // JS_REACT/HOOK_useDeferredValue.
        return "JS_REACT/HOOK_useDeferredValue";
    }

    @Override
    @ConfigTitle
    public String title() {
        // The title is the elementName value with hook appended, and the case of the name is kept
        // as written.
        return "useDeferredValue hook";
    }

    /**
     * Compared verbatim with the callee text, so React.useDeferredValue(...) is not matched.
     */
    @Override
    public String elementName() {
        return "useDeferredValue";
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
