/*
 * Hands the Java-call frame one qualified method name plus constant labels, with no logic or state
 * of its own.
 */
package com.obriro.elements.ext.stack.jdbc;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Connection.commit, matched by the type of the receiver, java.sql.Connection.
 */
public class CommitStatement extends AbstractJavaCallFrame {

    /**
     * The string is the receiver type and method name joined by the last dot:
     * "java.sql.Connection" plus "commit"; no parameter types are given.
     */
    @Override
    public String method() {
        return "java.sql.Connection.commit";
    }

    @Override
    public String role() {
        return "JDBC/CommitStatement";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Connection.commit call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    /**
     * JDBC group shared by every call and implementation element in this package.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "JDBC (JSR 221)";
    }
}
