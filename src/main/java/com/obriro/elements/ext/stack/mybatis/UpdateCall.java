/*
 * Describes a call to MyBatis SqlSession.update rather than an annotated method. It extends the
 * call-frame base class, naming the target through method() instead of annotation(), and uses the
 * statement icon where the MyBatis annotation classes use the operation icon.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class UpdateCall extends AbstractJavaCallFrame {

    @Override
    public String method() {
        // Interface name and method name joined by a dot with no parameter types, so the string
        // alone does not tell the update overloads apart.
        return "org.apache.ibatis.session.SqlSession.update";
    }

    @Override
    public String role() {
        return "MYBATIS/UpdateMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "SqlSession.update call";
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
