/*
 * Gives the inherited call frame the qualified name of AjaxResponseRenderer.addRender, from
 * Tapestry's services.ajax package, with fixed role and display labels. It is one of the Tapestry
 * call frames, all grouped under Tapestry.
 */
package com.obriro.elements.ext.stack.tapestry;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Tapestry's AjaxResponseRenderer.addRender.
 */
public class AddRenderCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        // Unlike the ioc frames, this owner type lives under services.ajax.
        return "org.apache.tapestry5.services.ajax.AjaxResponseRenderer.addRender";
    }

    @Override
    public String role() {
        // Method suffix with the TAPESTRY prefix.
        return "TAPESTRY/AddRenderMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "AjaxResponseRenderer.addRender call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Tapestry";
    }
}
