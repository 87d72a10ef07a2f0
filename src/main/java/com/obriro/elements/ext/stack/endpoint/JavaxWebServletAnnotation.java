/*
 * Describes one endpoint kind for the shared class-annotation solution: classes carrying the javax
 * servlet WebServlet annotation, under role "Endpoint/WebServletClassAnnotation". The ConfigTitle,
 * ConfigIcon and ConfigGroup methods give the label "@WebServlet class", the TYPE_ALL icon and the
 * "Endpoint" group.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class JavaxWebServletAnnotation extends AbstractUATClassAnnotationSolution implements IEndpoint {
    @Override
    public String annotation() {
        // Only the javax package name is given here; the matching itself is done by the base
        // class.
        return "javax.servlet.annotation.WebServlet";
    }

    @Override
    public String role() {
        return "Endpoint/WebServletClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@WebServlet class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Endpoint";
    }

}
