package com.obriro.elements.service.config.distribution;

import java.util.Set;

/**
 * Модель распределения конфигов
 */
public abstract class AbstractConfigDistributionModel {

  /**
   * путь к основному файлу
   */
  public abstract String getPrimaryConfigPath();

  /**
   * Путь куда загружать конфиг
   */
  public abstract String getLoadConfigPath();

  /**
   * Куда сохранять
   */
  public  abstract Set<String> getSaveConfigPathes();
}
