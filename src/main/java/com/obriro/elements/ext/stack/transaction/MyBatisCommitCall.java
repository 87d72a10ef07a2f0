/*
 * Describes calls to org.apache.ibatis.session.SqlSession.commit as a transaction element. method
 * names that target, and the other methods give its role key, title, statement icon and
 * Transaction group.
 */
package com.obriro.elements.ext.stack.transaction;

import com.obriro.elements.ext.stack.AbstractJavaCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.ITransaction;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MyBatisCommitCall extends AbstractJavaCallSolution implements ITransaction {
    @Override
    public String method() {
        return "org.apache.ibatis.session.SqlSession.commit";
    }

    @Override
    public String role() {
        // Role key under the Transaction prefix; it ends in CommitMethod rather than the class
        // name and differs from the CommitStatement key used for Connection.commit.
        return "Transaction/CommitMethod";
    }
    @ConfigTitle
    @Override
    public String title() {
        return "SqlSession.commit call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Transaction";
    }
}
