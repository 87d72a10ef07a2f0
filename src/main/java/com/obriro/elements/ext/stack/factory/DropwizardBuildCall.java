/*
 * Declares a factory solution keyed on the Java method io.dropwizard.jdbi3.JdbiFactory.build, with
 * its role, title, icon and group.
 */
package com.obriro.elements.ext.stack.factory;

import com.obriro.elements.ext.stack.AbstractJavaCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IFactory;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DropwizardBuildCall extends AbstractJavaCallSolution implements IFactory {

    @Override
    public String method() {
        // It gives the class and method name only, without parameter types, in the same form as
        // DriverManagerCall's method() string.
        return "io.dropwizard.jdbi3.JdbiFactory.build";
    }

    @Override
    public String role() {
        return "Factory/BuildMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        // The title repeats the last two segments of method(), JdbiFactory.build, followed by
        // "call".
        return "JdbiFactory.build call";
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
