/*
 * Supplies constant descriptors for the CacheNamespace class annotation to the class-annotation
 * frame base. Each override returns a literal, and title, icon and group are tagged for
 * configuration.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with org.apache.ibatis.annotations.CacheNamespace.
 */
public class CacheNamespaceClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "org.apache.ibatis.annotations.CacheNamespace";
    }

    @Override
    public String role() {
        // The role is MYBATIS, a slash, then the simple class name, so it stays distinct from
        // CacheNamespaceRefClassAnnotation's role.
        return "MYBATIS/CacheNamespaceClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@CacheNamespace class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // TYPE_ALL is the icon of the class entries.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "MyBatis";
    }
}
