package com.obriro.elements.ext.stack.vue;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Matches calls whose callee text is "Vue.createApp". Data and LifeCycle compare against
 * the same constant to find the createApp options.
 */
public class CreateAppCall extends AbstractJSCallSolution implements ICall {
    /**
     * Changing this value also changes which calls Data and LifeCycle recognise.
     */
    public static final String VUE_CREATE_APP = "Vue.createApp";

    @Override
    protected String getQName() {
        return VUE_CREATE_APP;
    }

    @Override
    public String role() {
        return "JS_VUE/CreateApp";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Vue.createApp call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CREATEAP;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Vue";
    }
}
