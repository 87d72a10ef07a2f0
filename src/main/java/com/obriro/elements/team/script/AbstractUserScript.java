/*
 * Base for user scripts. It holds the project a script is bound to and turns the script into an
 * IDE action. The action's icon, text and description come from the script's own view data, and
 * triggering the action calls the subclass's startScript. It also builds HTML image tags for icons
 * that change with the theme.
 */
package com.obriro.elements.team.script;

import com.intellij.ide.ui.LafManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractUserScript implements UserScript {

    protected Project project;

    @Override
    public abstract void startScript();

    @Override
    public Project getProject() {
        return project;
    }

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    public AnAction getAction() {
        return new DefaultUserScriptAction();
    }

    /**
     * The path must be non-empty, because its first character is read. For example, "/icons/run"
     * under a dark theme has its leading slash dropped, which class-loader resource paths need,
     * and resolves "icons/run_dark.png". The result is an img tag for that resource, sized 16 by
     * 16.
     */
    protected String getImage(String relative) {
        if (relative.charAt(0) == '/') {
            relative = relative.substring(1);
        }
        if (LafManager.getInstance().getCurrentUIThemeLookAndFeel().isDark()) {
            relative = relative + "_dark";
        }
        StringBuilder sb = new StringBuilder();
        final String filename = this.getClass().getClassLoader().getResource(relative + ".png").toString();
        sb.append("<img src=\"" + filename + "\" width=16 height=16/>");
        return sb.toString();
    }

    protected class DefaultUserScriptAction extends AnAction {

        public DefaultUserScriptAction() {
            Presentation presentation = new Presentation();
            // Starting from a copy of the template keeps its existing settings, and the result is
            // copied back into the template shown by the IDE.
            presentation.copyFrom(getTemplatePresentation());
            presentation.setIcon(getIcon());
            presentation.setText(getTitle());
            presentation.setDescription(getTip());
            getTemplatePresentation().copyFrom(presentation);
        }

        @Override
        public void actionPerformed(@NotNull AnActionEvent e) {
            startScript();
        }
    }
}
