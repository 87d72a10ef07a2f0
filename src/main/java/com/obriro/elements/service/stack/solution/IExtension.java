package com.obriro.elements.service.stack.solution;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.stack.ISolution;

/**
 * Переиспользуемая часть кода.
 * Обычно — Fragment в Android, JPA ассоциация в DB-слое, унаследованные друг от друга вьюхи, перечни прав,
 * связка параметров в маппинге данных.
 */
public interface IExtension extends ISolution {

    /**
     * The label keeps the prefix, so every reusable part is grouped under exactly "IExtension".
     */
    @Override
    @ConfigGroup
    default String group(){
        return "IExtension";
    };
}
