/*
 * Supplies constant descriptors for a SqlSession.insert call to the Java call frame base, with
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
 * Marks calls to SqlSession.insert, matched by the type of the receiver,
 * org.apache.ibatis.session.SqlSession.
 */
public class InsertCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // The string is the receiver type, a dot, then the method name, with no parameter list.
        return "org.apache.ibatis.session.SqlSession.insert";
    }

    @Override
    public String role() {
        // This role ends in InsertMethod, while InsertMethodAnnotation's role ends in
        // MethodAnnotation instead.
        return "MYBATIS/InsertMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "SqlSession.insert call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // STATEMENT_ALL is the icon of the call entries.
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "MyBatis";
    }
}
