/*
 * Supplies constant descriptors for the MyBatis Lang method annotation to the method-annotation
 * frame base. Each override returns a literal, and title, icon and group are tagged for
 * configuration.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with org.apache.ibatis.annotations.Lang.
 */
public class LangMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "org.apache.ibatis.annotations.Lang";
    }

    @Override
    public String role() {
        // The role is MYBATIS, a slash, then the simple class name.
        return "MYBATIS/LangMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Lang method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // OPERATION_ALL is shared by every method entry here.
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        // This is the same group literal as the other MyBatis entries.
        return "MyBatis";
    }
}
