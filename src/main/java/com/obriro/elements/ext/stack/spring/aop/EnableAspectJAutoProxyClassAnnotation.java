/*
 * Ties a class-annotation frame to Spring's EnableAspectJAutoProxy annotation by its fully
 * qualified name, and supplies a role key, a title, the all-types icon and the Spring AOP group,
 * which the config annotations mark.
 */
package com.obriro.elements.ext.stack.spring.aop;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class EnableAspectJAutoProxyClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        // This is the full annotation name; the title shows it in its short @ form.
        return "org.springframework.context.annotation.EnableAspectJAutoProxy";
    }

    @Override
    public String role() {
        return "SPRING_AOP/EnableAspectJAutoProxyClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@EnableAspectJAutoProxy class";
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
