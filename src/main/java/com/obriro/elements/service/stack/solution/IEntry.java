package com.obriro.elements.service.stack.solution;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.stack.ISolution;

/**
 * Точка входа.
 * Обычно — nodejs сервис, веб-сервис, main в Java.
 */
public interface IEntry extends ISolution {

    /**
     * Every entry point reports the group label "Entry" unless it overrides group().
     */
    @Override
    @ConfigGroup
    default String group(){
        return "Entry";
    };
}
