/*
 * Describes a Spark type to AbstractUATInheritImplFrame rather than a method: inheritImpl() names
 * the type, and role, title, icon and group are constants. The class has no fields.
 */
package com.obriro.elements.ext.stack.spark;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * the ResponseTransformer implementation
 */
public class ResponseTransformerImplementation extends AbstractUATInheritImplFrame {

    @Override
    public String inheritImpl() {
        return "spark.ResponseTransformer";
    }

    @Override
    public String role() {
        return "SPARK/ResponseTransformerImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "ResponseTransformer impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "SparkFrameWork";
    }
}
