/*
 * Fills the inheritance frame rather than a call frame, naming javax.sql.DataSource through
 * inheritImpl() with constant labels in the JDBC group.
 */
package com.obriro.elements.ext.stack.jdbc;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement javax.sql.DataSource.
 */
public class DataSourceImplementation extends AbstractUATInheritImplFrame {

    /**
     * Note the javax.sql package, not java.sql as in the JDBC call elements.
     */
    @Override
    public String inheritImpl() {
        return "javax.sql.DataSource";
    }

    @Override
    public String role() {
        return "JDBC/DataSourceImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "DataSource impl";
    }

    /**
     * TYPE_ALL, the only JDBC element here not using STATEMENT_ALL.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "JDBC (JSR 221)";
    }
}
