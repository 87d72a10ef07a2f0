package com.obriro.elements.view.shooter.model;

/**
 * Перечисление PatternProcessStatus определяет возможные статусы процесса для паттерна в коде.
 * Используется для указания текущего состояния паттерна, например, создано новое сообщение, разрешено или пропущено.
 */
public enum PatternProcessStatus {
    /**
     * New messages start here. The other values are set later through setStatus.
     */
    CREATED,
    RESOLVED,
    SKIP;

}
