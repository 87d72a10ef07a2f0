/*
 * Describes a class-level annotation element by returning constants to
 * AbstractUATClassAnnotationFrame. It names an annotation through annotation(), where the other
 * elements in this package name a supertype through inheritImpl.
 */
package com.obriro.elements.ext.stack.inject;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with javax.enterprise.inject.Alternative.
 */
public class AlternativeClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // The annotation name is held as text, so the compiler does not check that it exists.
        return "javax.enterprise.inject.Alternative";
    }

    @Override
    public String role() {
        // The role is INJECT/ followed by the simple class name, like the other elements in the
        // package.
        return "INJECT/AlternativeClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        // The title puts @ before the annotation's simple name and adds class.
        return "@Alternative class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Contexts and Dependency Injection (JSR 365)";
    }
}
