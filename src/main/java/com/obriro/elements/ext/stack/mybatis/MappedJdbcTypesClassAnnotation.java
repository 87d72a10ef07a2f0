/*
 * Supplies constant descriptors for the MyBatis MappedJdbcTypes class annotation to the
 * class-annotation frame base. Each override returns a literal, and title, icon and group are
 * tagged for configuration.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with org.apache.ibatis.type.MappedJdbcTypes.
 */
public class MappedJdbcTypesClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // This annotation is in the type package alongside Alias, not in the annotations package.
        return "org.apache.ibatis.type.MappedJdbcTypes";
    }

    @Override
    public String role() {
        // The role is MYBATIS, a slash, then the simple class name.
        return "MYBATIS/MappedJdbcTypesClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@MappedJdbcTypes class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // TYPE_ALL is the icon for class entries.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "MyBatis";
    }
}
