package com.obriro.elements.view.shooter.model;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

/**
 * Класс PatternMessage представляет собой модель для хранения информации о сообщении паттерна.
 * Этот класс содержит данные о проекте в IntelliJ IDEA, PSI-элементе, коде, группе, сообщении и статусе паттерна.
 * Также включает данные о статусе проблемы, связанной с паттерном.
 *
 * Используется для хранения и обработки информации о сообщении, связанном с паттерном в коде.
 */
public class PatternMessage {
    /**
     * With the no-argument constructor all fields stay null. Readers such as the Jarvis listener
     * check project and element before use.
     */
    private Project project;
    private PsiElement psiElement;
    private String code;
    private String group;
    private String message;
    private PatternProcessStatus status;
    /**
     * The severity of the finding. It is separate from status, which tracks processing progress.
     */
    private PatternTroubleStatus level;

    ///  Constructors   ///
    public PatternMessage() {}
    /**
     * Every message starts as CREATED. Status is the only field that can change later, through
     * setStatus.
     */
    public PatternMessage(Project project, PsiElement psiElement, String code, String group, String message, PatternTroubleStatus level) {
        this.project = project;
        this.psiElement = psiElement;
        this.code = code;
        this.group = group;
        this.message = message;
        this.level = level;
        this.status = PatternProcessStatus.CREATED;
    }

    public Project getProject() {
      return project;
    }

    public PsiElement getPsiElement() {
      return psiElement;
    }

    public String getCode() {
      return code;
    }

    public String getGroup() {
      return group;
    }

    public String getMessage() {
      return message;
    }

    public PatternProcessStatus getStatus() {
      return status;
    }

    public void setStatus(PatternProcessStatus status) {
      this.status = status;
    }

    public PatternTroubleStatus getLevel() {
      return level;
    }

}
