package com.obriro.elements.service.stack.solution;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.stack.ISolution;

/**
 * Оптимайзер — любое действие, призванное упростить реализацию основных/осн бизнес-задач.
 * Пример — интерцепторы, миксины, трансформеры, билдеры, аспекты AOP,
 * прокси, слушатели, балансировщики.
 */
public interface IOptimization extends ISolution {

    /**
     * The label keeps the prefix, so interceptors, builders, proxies and the like are grouped
     * under exactly "IOptimization".
     */
    @Override
    @ConfigGroup
    default String group(){
        return "IOptimization";
    };
}
