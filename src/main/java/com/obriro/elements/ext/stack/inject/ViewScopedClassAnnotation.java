/*
 * Describes a class-level element for javax.faces.view.ViewScoped with constants: annotation name,
 * role key, title, icon and group label.
 */
package com.obriro.elements.ext.stack.inject;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with javax.faces.view.ViewScoped.
 */
public class ViewScopedClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * The annotation is from the javax.faces package, not a CDI one.
     */
    @Override
    public String annotation() {
        return "javax.faces.view.ViewScoped";
    }

    @Override
    public String role() {
        return "INJECT/ViewScopedClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@ViewScoped class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    /**
     * The label still matches the CDI group text used by the other elements of this package.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "Contexts and Dependency Injection (JSR 365)";
    }
}
