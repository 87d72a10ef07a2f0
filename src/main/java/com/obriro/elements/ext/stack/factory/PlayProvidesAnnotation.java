/*
 * Declares a factory solution for methods annotated with dagger.Provides, built on the
 * method-annotation base class.
 */
package com.obriro.elements.ext.stack.factory;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IFactory;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Factory annotations.
 */
public class PlayProvidesAnnotation extends AbstractUATMethodAnnotationSolution implements IFactory {

    @Override
    public String annotation() {
        // The annotation is given by its fully qualified name, as every annotation() value in
        // these solutions is.
        return "dagger.Provides";
    }

    @Override
    public String role() {
        // The role suffix ProvidesMethodAnnotation corresponds to the "@Provides method" title
        // below.
        return "Factory/ProvidesMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Provides method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Factory";
    }

}
