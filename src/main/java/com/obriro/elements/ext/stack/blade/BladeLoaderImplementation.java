/*
 * Tags classes that extend or implement Blade's BladeLoader, using AbstractUATInheritImplFrame for
 * matching. It returns a supertype name where the annotation frames return an annotation name.
 */
package com.obriro.elements.ext.stack.blade;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement Blade's BladeLoader.
 */
public class BladeLoaderImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        // Full dotted supertype name in Blade's loader package.
        return "com.blade.loader.BladeLoader";
    }

    @Override
    public String role() {
        // Role key in the "BLADE/" plus class-name form used by the inheritance frames.
        return "BLADE/BladeLoaderImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "BladeLoader impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // Type icon, as for the other class-level Blade frames.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Blade";
    }
}
