/*
 * Matches classes that implement Spring JDBC's RowMapper, giving that supertype name, a role key,
 * and a title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.framework;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for classes implementing Spring's RowMapper.
 */
public class RowMapperImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        // The raw type name is held as a string, with no generic arguments.
        return "org.springframework.jdbc.core.RowMapper";
    }

    @Override
    public String role() {
        return "SPRING_FRAMEWORK/RowMapperImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        // Implementation titles leave out the at sign that the annotation frame titles use.
        return "RowMapper impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Framework";
    }
}
