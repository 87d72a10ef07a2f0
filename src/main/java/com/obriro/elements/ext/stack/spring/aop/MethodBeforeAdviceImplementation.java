/*
 * Ties an inherit-implementation frame to Spring's MethodBeforeAdvice type by its fully qualified
 * name. The frame also gets a role key, a title, the all-types icon and the Spring AOP group, and
 * the config annotations mark the last three.
 */
package com.obriro.elements.ext.stack.spring.aop;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MethodBeforeAdviceImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        return "org.springframework.aop.MethodBeforeAdvice";
    }

    @Override
    public String role() {
        // The role key is the group prefix followed by this class's simple name.
        return "SPRING_AOP/MethodBeforeAdviceImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "MethodBeforeAdvice impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring AOP";
    }
}
