/*
 * Builds the explorer tool window, adds a markers action to its gear menu, and keeps explorer tab
 * titles apart when several share one name. A content listener handles every added or removed
 * content whose component is an ExplorerTab. It uses findContents to collect the other tabs with
 * the same node tab name. It then switches their titles between the bare tab name and a
 * category/tab form made by getDisplayNameByParent. Both listener methods work on the content
 * manager taken from the window when the content is created.
 */
package com.obriro.elements.view.explorer;

import com.obriro.elements.service.marker.MarkerCategory;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.view.action.AbstractMarkers;
import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.DumbAware;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowFactory;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentManager;
import com.intellij.ui.content.ContentManagerEvent;
import com.intellij.ui.content.ContentManagerListener;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExplorerFactory implements ToolWindowFactory, DumbAware {

    @Override
    public void createToolWindowContent(@NotNull Project project, @NotNull ToolWindow window) {
        // The gear menu holds one ExplorerMarkers action, created anew each time the group's
        // children are requested.
        window.setAdditionalGearActions(new ActionGroup() {
            @Override
            public AnAction @NotNull [] getChildren(@Nullable AnActionEvent anActionEvent) {
                return new AnAction[]{new ExplorerMarkers()};
            }
        });

        final var contentManager = window.getContentManager();
        contentManager.addContentManagerListener(new ContentManagerListener() {
            // Titles change only on a clash. For example, tabs named Users exist under categories
            // A and B. Adding the second finds one match, so both become A/Users and B/Users.
            // Adding a third under C then finds two matches, which are already prefixed, so only
            // the new tab becomes C/Users.
            @Override
            public void contentAdded(@NotNull ContentManagerEvent event) {
                final var content = event.getContent();
                var component = content.getComponent();
                if (component instanceof ExplorerTab tab) {
                    String tab1 = tab.getNode().tab();

                    var existContents = findContents(tab1, content, contentManager);
                    if (existContents.size() == 1) {
                        var existContent = existContents.get(0);
                        existContent.setDisplayName(getDisplayNameByParent(existContent));
                        content.setDisplayName(getDisplayNameByParent(content));
                    } else if (existContents.size() > 1) {
                        content.setDisplayName(getDisplayNameByParent(content));
                    }
                }
            }

            // Removing the prefix happens when a clash ends. Removing B/Users leaves one match,
            // A/Users, which goes back to Users. When two or more matches are left, no title
            // changes.
            @Override
            public void contentRemoved(@NotNull ContentManagerEvent event) {
                final var content = event.getContent();
                var component = content.getComponent();
                if (component instanceof ExplorerTab tab) {
                    String tab1 = tab.getNode().tab();

                    var existContents = findContents(tab1, content, contentManager);
                    if (existContents.size() == 1) {
                        var existContent = existContents.get(0);
                        // The cast holds because findContents keeps only contents whose component
                        // is an ExplorerTab.
                        var exTab = (ExplorerTab) existContent.getComponent();
                        existContent.setDisplayName(exTab.getNode().tab());
                    }
                }
            }
        });
    }

    @NotNull
    private List<Content> findContents(String tab, Content content, ContentManager contentManager) {
        // The event's own content is left out by identity. Tab names are compared with
        // Objects.equals, so two null tab names count as equal.
        var existContents = Arrays.stream(contentManager.getContents()).filter(c -> {
            if (c != content) {
                var ex = c.getComponent();
                return ex instanceof ExplorerTab te &&
                        Objects.equals(tab, te.getNode().tab());
            } else {
                return false;
            }
        }).toList();
        return existContents;
    }

    /**
     * Falls back to the content's tab name when the component is not an ExplorerTab or its node's
     * parent is not a CategoryNode.
     */
    private String getDisplayNameByParent(Content content) {
        var component = content.getComponent();
        if (component instanceof ExplorerTab tab) {
            var node = tab.getNode();
            var parent = node.getParent();
            if (parent instanceof CategoryNode parentCategory) {
                var category = parentCategory.getCategory();
                return category + "/" + node.tab();
            }
        }
        return content.getTabName();
    }

    private static class ExplorerMarkers extends AbstractMarkers {
        @Override
        protected MarkerCategory category() {
            return MarkerCategory.EXPLORER;
        }
    }
}
