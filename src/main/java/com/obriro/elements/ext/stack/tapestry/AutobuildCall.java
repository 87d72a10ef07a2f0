/*
 * Gives its Java-call base a constant target, the owning type and method name, plus a role key and
 * a configurable title, icon and group; every getter returns a constant.
 */
package com.obriro.elements.ext.stack.tapestry;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Tapestry's ObjectLocator.autobuild.
 */
public class AutobuildCall extends AbstractJavaCallFrame {
    /**
     * Type-qualified method name with no parameter list, written as a string so no Tapestry import
     * is needed.
     */
    @Override
    public String method() {
        return "org.apache.tapestry5.ioc.ObjectLocator.autobuild";
    }

    @Override
    public String role() {
        return "TAPESTRY/AutobuildMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "ObjectLocator.autobuild call";
    }

    /**
     * STATEMENT_ALL is the icon all call frames in this package use.
     */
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
