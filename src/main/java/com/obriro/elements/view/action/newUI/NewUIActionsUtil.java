/*
 * Builds the toolbar action lists for the Solutions and Frameworks tree views. Every method
 * creates fresh action objects and returns them in a fixed order: to-parent, expand all, collapse
 * all, then an optional fourth action. That fourth action is either a plugin-extra settings action
 * built from a PluginExtraActionDTO or an action the caller passes in.
 */
package com.obriro.elements.view.action.newUI;

import com.obriro.elements.team.dto.PluginExtraActionDTO;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.view.frameworks.FrameworksFactory;
import com.obriro.elements.view.solutions.SolutionsFactory;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.actionSystem.AnAction;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NewUIActionsUtil {

    private static final NewUIActionsUtil INSTANCE = new NewUIActionsUtil();

    private NewUIActionsUtil() {
    }

    /**
     * Returns a new instance on each call instead of the INSTANCE field. The class keeps no
     * per-instance state, so any instance behaves the same.
     */
    public static NewUIActionsUtil getInstance() {
        return new NewUIActionsUtil();
    }

    /**
     * Each call creates new action objects, so two views never share action instances.
     */
    public List<AnAction> getSolutionsViewBaseActions() {
        var toParent = new SolutionsFactory.SolutionsToParent();
        var expandAll = new SolutionsFactory.SolutionsExpandAll();
        var collapseAll = new SolutionsFactory.SolutionsCollapseAll();
        return List.of(toParent, expandAll, collapseAll);
    }

    public List<AnAction> getFrameworksViewBaseActions() {
        var toParent = new FrameworksFactory.FrameworksToParent();
        var expandAll = new FrameworksFactory.FrameworksExpandAll();
        var collapseAll = new FrameworksFactory.FrameworksCollapseAll();
        return List.of(toParent, expandAll, collapseAll);
    }

    public List<AnAction> getSolutionsBaseAndPluginsActions(PluginExtraActionDTO actionDTO) {
        var toParent = new SolutionsFactory.SolutionsToParent();
        var expandAll = new SolutionsFactory.SolutionsExpandAll();
        var collapseAll = new SolutionsFactory.SolutionsCollapseAll();
        // The extra action takes its title from PLUGIN_EXTRA_FUNC, uses the platform settings icon
        // and Icons.GEAR_ACTIVE, and carries the caller's DTO.
        var pluginExtra = new PluginExtraActionSolutions(NewUIConstants.PLUGIN_EXTRA_FUNC.getTitle(), AllIcons.General.Settings, Icons.GEAR_ACTIVE, actionDTO);
        return List.of(toParent, expandAll, collapseAll, pluginExtra);
    }

    public List<AnAction> getFrameworksBaseAndPluginsActions(PluginExtraActionDTO actionDTO) {
        var toParent = new FrameworksFactory.FrameworksToParent();
        var expandAll = new FrameworksFactory.FrameworksExpandAll();
        var collapseAll = new FrameworksFactory.FrameworksCollapseAll();
        // Same layout as the Solutions variant, built from the Frameworks action classes.
        var pluginExtra = new PluginExtraActionFrameworks(NewUIConstants.PLUGIN_EXTRA_FUNC.getTitle(), AllIcons.General.Settings, Icons.GEAR_ACTIVE, actionDTO);
        return List.of(toParent, expandAll, collapseAll, pluginExtra);
    }


    public List<AnAction> getSolutionsWithoutExtraActions(@Nullable AnAction action) {
        var toParent = new SolutionsFactory.SolutionsToParent();
        var expandAll = new SolutionsFactory.SolutionsExpandAll();
        var collapseAll = new SolutionsFactory.SolutionsCollapseAll();
        // List.of rejects null elements, so a null action selects the three-element list. The
        // result is immutable either way.
        return action == null ? List.of(toParent, expandAll, collapseAll) : List.of(toParent, expandAll, collapseAll, action);
    }

    public List<AnAction> getFrameworksWithoutExtraActions(@Nullable AnAction action) {
        var toParent = new FrameworksFactory.FrameworksToParent();
        var expandAll = new FrameworksFactory.FrameworksExpandAll();
        var collapseAll = new FrameworksFactory.FrameworksCollapseAll();
        // Mirrors the Solutions variant: passing null yields only the three base actions.
        return action == null ? List.of(toParent, expandAll, collapseAll) : List.of(toParent, expandAll, collapseAll, action);
    }
}
