/*
 * Supplies constant descriptors for the MyBatis type-alias class annotation to the
 * class-annotation frame base. These are the qualified name, a role key, and title, icon and group
 * values tagged for configuration.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with org.apache.ibatis.type.Alias.
 */
public class AliasClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // This annotation sits in the type package rather than in the annotations package that
        // most MyBatis entries here use.
        return "org.apache.ibatis.type.Alias";
    }

    @Override
    public String role() {
        return "MYBATIS/AliasClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Alias class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "MyBatis";
    }
}
