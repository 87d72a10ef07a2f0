/*
 * Fixed metadata for FileReadingMessageSource.setFilter calls: five overrides of
 * AbstractJavaCallFrame return the target method, role key, title, icon and group, none depending
 * on instance state.
 */
package com.obriro.elements.ext.stack.spring.integration;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for calls to FileReadingMessageSource.setFilter.
 */
public class SetFilterCall extends AbstractJavaCallFrame {

    /**
     * Same owner as SetDirectoryCall; the setter segment after the last dot tells them apart.
     */
    @Override
    public String method() {
        return "org.springframework.integration.file.FileReadingMessageSource.setFilter";
    }

    /**
     * Role suffix SetFilterMethod is the setter name capitalised with Method appended.
     */
    @Override
    public String role() {
        return "SPRING_INTEGRATION/SetFilterMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "FileReadingMessageSource.setFilter call";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Integration";
    }
}
