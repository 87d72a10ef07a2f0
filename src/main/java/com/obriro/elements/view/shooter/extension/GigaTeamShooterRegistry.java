package com.obriro.elements.view.shooter.extension;

import com.obriro.elements.view.shooter.ShooterAction;
import com.obriro.elements.view.shooter.model.PatternMessage;
import com.intellij.openapi.extensions.ExtensionPointName;

import java.util.HashSet;
import java.util.Set;

/**
 * Класс предназначен для сбора шутеров из зарегистрированных команд.
 * Предоставляет статический метод для получения списка шутеров из всех
 * зарегистрированных команд, реализующих интерфейс {@link GigaTeamShooterProvider}.
 */
public class GigaTeamShooterRegistry {

  private static final ExtensionPointName<GigaTeamShooterProvider> EP_NAME =
      ExtensionPointName.create("com.obriro.elements.gigaTeamShootersProvider");

  /**
   * Получает множество шутеров из всех зарегистрированных провайдеров команд.
   *
   * @return множество всех шутеров, предоставленных зарегистрированными провайдерами
   */
  public static Set<ShooterAction<PatternMessage>> getShooters() {
    // A HashSet keeps a shooter that several providers return only once, judged by its equals and
    // hashCode. The result has no defined order.
    Set<ShooterAction<PatternMessage>> shooters = new HashSet<>();
    for (GigaTeamShooterProvider provider : EP_NAME.getExtensionList()) {
      // Each provider must return a non-null set. addAll on null throws, and the remaining
      // providers are then skipped.
      shooters.addAll(provider.getShooters());
    }
    return shooters;
  }
}
