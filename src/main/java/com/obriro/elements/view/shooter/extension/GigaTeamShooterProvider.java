package com.obriro.elements.view.shooter.extension;

import com.obriro.elements.view.shooter.ShooterAction;
import com.obriro.elements.view.shooter.model.PatternMessage;

import java.util.Set;

/**
 * Интерфейс для предоставления списка стрелков (шутеров).
 */
public interface GigaTeamShooterProvider {

  /**
   * Получает список стрелков из команды.
   *
   * @return Множество стрелков, каждый из которых представлен экземпляром {@link ShooterAction} с параметром {@link PatternMessage}.
   */
  Set<ShooterAction<PatternMessage>> getShooters();

}
