// Stand-in for IntelliJ IDEA: com.intellij.openapi.actionSystem.AnActionEvent.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;

import java.awt.Component;
import java.awt.event.InputEvent;

import javax.swing.JComponent;

/**
 * One invocation of an action: where it came from, the project it acts in, and a presentation the
 * action's update sets.
 */
public class AnActionEvent {
    /** The client property under which a component holds its project, found by walking up from the source. */
    public static final String PROJECT_PROPERTY = "standin.project";

    private final InputEvent inputEvent;
    private final Project project;
    private final String place;
    private final Presentation presentation;

    public AnActionEvent(InputEvent inputEvent, Project project, String place, Presentation presentation) {
        this.inputEvent = inputEvent;
        this.project = project;
        this.place = place;
        this.presentation = presentation;
    }

    /**
     * An event for the action, its project taken from the source component's ancestors, or the only
     * open project.
     */
    public static AnActionEvent createEvent(AnAction action, Component source, String place) {
        return new AnActionEvent(null, projectOf(source), place, action.getTemplatePresentation().clone());
    }

    /**
     * IntelliJ finds the project through the component's data context; this stub reads a client
     * property up the parent chain and otherwise takes the one open project, giving null when none
     * or several are open.
     */
    public static Project projectOf(Component c) {
        for (; c != null; c = c.getParent()) {
            if (c instanceof JComponent jc && jc.getClientProperty(PROJECT_PROPERTY) instanceof Project p) {
                return p;
            }
        }
        Project[] open = ProjectManager.getInstance().getOpenProjects();
        return open.length == 1 ? open[0] : null;
    }

    public Project getProject() {
        return project;
    }

    public String getPlace() {
        return place;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public InputEvent getInputEvent() {
        return inputEvent;
    }
}
