/*
 * Describes one endpoint kind for the shared class-annotation solution: classes carrying the Blade
 * Path annotation named in annotation(), under role "Endpoint/PathBladeClassAnnotation". The
 * methods tagged ConfigTitle, ConfigIcon and ConfigGroup give the label, the TYPE_ALL icon and the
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

public class BladePathAnnotation extends AbstractUATClassAnnotationSolution implements IEndpoint {
    @Override
    public String annotation() {
        return "com.blade.mvc.annotation.Path";
    }

    @Override
    public String role() {
        return "Endpoint/PathBladeClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        // The JAX-RS and Jakarta REST Path classes use this same title; only role() tells the
        // three apart.
        return "@Path class";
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
