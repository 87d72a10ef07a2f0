/*
 * Marks configuration classes annotated @EnableHazelcastHttpSession by returning its qualified
 * name and fixed labels from the inherited class-annotation frame. It opens the Spring Session
 * group, whose roles use the SPRING_SESSION prefix instead of SPRING_SECURITY.
 */
package com.obriro.elements.ext.stack.spring.session;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Session's @EnableHazelcastHttpSession.
 */
public class EnableHazelcastHttpSessionClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // Path runs through the hazelcast package before web.http; a differently packaged name is
        // not this annotation.
        return "org.springframework.session.hazelcast.config.annotation.web.http.EnableHazelcastHttpSession";
    }

    @Override
    public String role() {
        // Role prefix is SPRING_SESSION, matching the group returned below.
        return "SPRING_SESSION/EnableHazelcastHttpSessionClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@EnableHazelcastHttpSession class";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Session";
    }
}
