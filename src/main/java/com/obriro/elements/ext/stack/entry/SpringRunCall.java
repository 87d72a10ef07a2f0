/*
 * Declares an application entry point recognized by a Java call: method supplies the fully
 * qualified method name for the call-based base solution. The other overrides give role, title,
 * the statement icon and the Entry group.
 */
package com.obriro.elements.ext.stack.entry;

import com.obriro.elements.ext.stack.AbstractJavaCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SpringRunCall extends AbstractJavaCallSolution implements IEntry {

    @Override
    public String method() {
        // The declaring class name followed by the method name, joined with a dot.
        return "org.springframework.boot.SpringApplication.run";
    }

    @Override
    public String role() {
        return "Entry/RunMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "SpringApplication.run call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Entry";
    }
}
