/*
 * Declares a factory solution keyed on the Java method java.sql.DriverManager.getConnection,
 * supplying the role, title, icon and group for it.
 */
package com.obriro.elements.ext.stack.factory;

import com.obriro.elements.ext.stack.AbstractJavaCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IFactory;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DriverManagerCall extends AbstractJavaCallSolution implements IFactory {

    @Override
    public String method() {
        // The string carries no parameter types, so it does not single out one of the
        // getConnection overloads.
        return "java.sql.DriverManager.getConnection";
    }

    @Override
    public String role() {
        // The role ends in GetConnectionMethod and begins with the same Factory prefix as the
        // group below.
        return "Factory/GetConnectionMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "DriverManager.getConnection call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Factory";
    }

}
