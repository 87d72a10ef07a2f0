/*
 * Describes one endpoint kind for the shared class-annotation solution: classes carrying the javax
 * WebService annotation named in annotation(). The ConfigTitle, ConfigIcon and ConfigGroup methods
 * give the label "@WebService class", the TYPE_ALL icon and the "Endpoint" group.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class JaxWsWebServiceAnnotation extends AbstractUATClassAnnotationSolution implements IEndpoint {
    @Override
    public String annotation() {
        return "javax.jws.WebService";
    }

    @Override
    public String role() {
        // JakartaWsWebServiceAnnotation returns this same role, so both namespaces carry one role.
        return "Endpoint/WebServiceClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@WebService class";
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
