/*
 * Supplies constant descriptors for a SqlSession.delete call to the Java call frame base, with
 * title, icon and group tagged for configuration.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to SqlSession.delete, matched by the type of the receiver,
 * org.apache.ibatis.session.SqlSession.
 */
public class DeleteCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // The string is the receiver type, a dot and the method name. It has no parameter list, so
        // it names delete without choosing among overloads.
        return "org.apache.ibatis.session.SqlSession.delete";
    }

    @Override
    public String role() {
        // This role ends in DeleteMethod, while DeleteMethodAnnotation's role ends in
        // MethodAnnotation.
        return "MYBATIS/DeleteMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "SqlSession.delete call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "MyBatis";
    }
}
