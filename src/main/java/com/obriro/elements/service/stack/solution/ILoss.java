package com.obriro.elements.service.stack.solution;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.stack.ISolution;

/**
 * Отдельные случаи обработки ошибок.
 * Обычно — все блоки catch(), обработка состояний выполнения.
 */
public interface ILoss extends ISolution {

    /**
     * Every error-handling case, such as a catch block, is grouped under "Loss".
     */
    @Override
    @ConfigGroup
    default String group(){
        return "Loss";
    };
}
