/*
 * Returns only constant values for one Spark method to its AbstractJavaCallFrame base; no fields
 * exist, so calls have no side effects.
 */
package com.obriro.elements.ext.stack.spark;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * the Spark.stop call
 */
public class StopCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        return "spark.Spark.stop";
    }

    @Override
    public String role() {
        return "SPARK/StopMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Spark.stop call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "SparkFrameWork";
    }

}
