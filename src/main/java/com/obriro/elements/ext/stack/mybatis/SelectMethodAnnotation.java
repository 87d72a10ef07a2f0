/*
 * Describes a method carrying the MyBatis @Select annotation. It answers the frame base class's
 * hooks with constant values: the annotation name, a role key, and a title, icon and group for
 * configuration. Nothing is stored between calls.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SelectMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "org.apache.ibatis.annotations.Select";
    }

    @Override
    public String role() {
        // Role key built as prefix MYBATIS, a slash, then the class's own simple name, the same
        // pattern the sibling MyBatis annotation classes use.
        return "MYBATIS/SelectMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Select method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "MyBatis";
    }
}
