package com.obriro.elements.view.shooter.model;

/**
 * Перечисление PatternTroubleStatus определяет возможные статусы проблем для паттерна в коде.
 * Это может быть ошибка, предупреждение или информационное сообщение.
 *
 */
public enum PatternTroubleStatus {
  /**
   * Stored as PatternMessage.level and fixed when the message is constructed.
   */
  ERROR,
  WARNING,
  INFO;

}
