/*
 * Describes a call frame for SpringApplication.run calls, returning a constant method name, role
 * key, title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for calls to Spring Boot's SpringApplication.run.
 */
public class RunCall extends AbstractJavaCallFrame {
    @Override
    public String method() {
        // Class name and method name joined by a dot, with no parameter types, so the string alone
        // does not tell overloads apart.
        return "org.springframework.boot.SpringApplication.run";
    }

    @Override
    public String role() {
        return "SPRING_BOOT/RunMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "SpringApplication.run call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // STATEMENT_ALL, the icon shared by the call frames in this package.
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Boot";
    }
}
