/*
 * Gives an inherit-implementation frame whose supertype is MessageGroupStore from the store
 * package, with every override returning a constant and no state kept between calls.
 */
package com.obriro.elements.ext.stack.spring.integration;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks types that implement or extend Spring Integration's MessageGroupStore.
 */
public class MessageGroupStoreImplementation extends AbstractUATInheritImplFrame {

    /**
     * The supertype is named as a string rather than a Class literal, so this class compiles
     * without Spring Integration on the classpath.
     */
    @Override
    public String inheritImpl() {
        return "org.springframework.integration.store.MessageGroupStore";
    }

    @Override
    public String role() {
        return "SPRING_INTEGRATION/MessageGroupStoreImplementation";
    }

    @Override
    public @ConfigTitle String title() {
        return "MessageGroupStore impl";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Integration";
    }
}
