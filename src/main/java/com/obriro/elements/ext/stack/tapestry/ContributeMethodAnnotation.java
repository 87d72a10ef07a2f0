/*
 * Hands its method-annotation base constant values: the annotation's qualified name, a role key,
 * and a configurable title, icon and group. No state is held between calls.
 */
package com.obriro.elements.ext.stack.tapestry;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Tapestry's Contribute annotation.
 */
public class ContributeMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    /**
     * The name sits in the ioc.annotations package, unlike the BeginRender and AfterRender targets
     * in tapestry5.annotations, so the full path matters.
     */
    @Override
    public String annotation() {
        return "org.apache.tapestry5.ioc.annotations.Contribute";
    }

    @Override
    public String role() {
        return "TAPESTRY/ContributeMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Contribute method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Tapestry";
    }
}
