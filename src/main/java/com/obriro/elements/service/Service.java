/*
 * Contract for services that hold configs: list, load and save them, optionally for a view
 * element; getContent returns null unless overridden.
 */
package com.obriro.elements.service;

import com.obriro.elements.ui.ViewElement;

import java.util.Collection;

public interface Service {

    default <T extends ServiceContent> T getContent() {
        return null;
    }

    //配置相关,
    Collection getAllConfigs();

    void saveAllConfigs();

    void saveAllConfigs(ViewElement viewElement);

    void loadAllConfigs();

}
