/*
 * Stateless frame descriptor for Spring Boot's CommandLineRunner supertype. inheritImpl gives the
 * qualified name, role identifies the entry, and the config-annotated methods give the title, icon
 * and group as constants.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for classes implementing Spring Boot's CommandLineRunner.
 */
public class CommandLineRunnerImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        // Unlike the annotation entries in this package, this one extends the
        // inherit-implementation base and supplies a supertype name instead of an annotation name.
        return "org.springframework.boot.CommandLineRunner";
    }

    @Override
    public String role() {
        return "SPRING_BOOT/CommandLineRunnerImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "CommandLineRunner impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Boot";
    }
}
