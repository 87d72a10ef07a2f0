/*
 * Immutable carrier that bundles a tool window, its content, a tip link, an optional configurable
 * and the project so they travel as one unit. The constructor is private, so instances come only
 * from the nested Builder: callers chain setters on builder() and finish with build(), which
 * copies the builder's current values into final fields.
 */
package com.obriro.elements.team.dto;

import com.obriro.elements.team.script.AbstractTipLink;
import com.intellij.openapi.options.UnnamedConfigurable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.ui.content.Content;

import org.jetbrains.annotations.Nullable;

public class PluginExtraActionDTO {
    private final ToolWindow toolWindow;
    private final Content content;
    private final AbstractTipLink link;
    /**
     * The only field marked nullable; the other getters carry no such annotation, yet build() does
     * not check them either.
     */
    @Nullable
    private final UnnamedConfigurable dialog;
    private final Project project;

    private PluginExtraActionDTO(ToolWindow toolWindow, Content content, AbstractTipLink link,
                                 @Nullable UnnamedConfigurable dialog, Project project) {
        this.toolWindow = toolWindow;
        this.content = content;
        this.link = link;
        this.dialog = dialog;
        this.project = project;
    }

    public ToolWindow getToolWindow() {
        return toolWindow;
    }

    public Content getContent() {
        return content;
    }

    public AbstractTipLink getLink() {
        return link;
    }

    @Nullable
    public UnnamedConfigurable getDialog() {
        return dialog;
    }

    public Project getProject() {
        return project;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Does no validation, so any setter left uncalled leaves its field null in the built object.
     * The builder keeps its values after build(), so calling build() again yields another object
     * holding the same references.
     */
    public static class Builder {
        private ToolWindow toolWindow;
        private Content content;
        private AbstractTipLink link;
        private UnnamedConfigurable dialog;
        private Project project;

        private Builder() {
        }

        public Builder toolWindow(ToolWindow toolWindow) {
            this.toolWindow = toolWindow;
            return this;
        }

        public Builder content(Content content) {
            this.content = content;
            return this;
        }

        public Builder link(AbstractTipLink link) {
            this.link = link;
            return this;
        }

        public Builder dialog(UnnamedConfigurable dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder project(Project project) {
            this.project = project;
            return this;
        }

        public PluginExtraActionDTO build() {
            return new PluginExtraActionDTO(toolWindow, content, link, dialog, project);
        }
    }
}
