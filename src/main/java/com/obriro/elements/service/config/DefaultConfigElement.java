package com.obriro.elements.service.config;

/**
 * Отмечает базовые правила анализа.
 */
public interface DefaultConfigElement {
}
