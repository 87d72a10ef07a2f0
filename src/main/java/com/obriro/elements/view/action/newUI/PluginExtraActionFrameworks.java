/*
 * Toggles an extra settings panel inside the Frameworks tool window. The first click builds a
 * panel from the configurable held by the DTO and shows it in the tool window. The next click
 * applies that configurable, puts the navigator tree back and closes the panel. The open or closed
 * state lives in the shared active map of ToolWindows, keyed by tool window id, so the two
 * branches of actionPerformed alternate. postProcess records the new state, swaps the icon and
 * replaces the title actions, while resize can also be called from outside to stretch a lone
 * settings panel to the tool window's size.
 */
package com.obriro.elements.view.action.newUI;

import com.obriro.elements.team.ToolWindows;
import com.obriro.elements.team.dto.PluginExtraActionDTO;
import com.obriro.elements.team.universalFromProfile.TipToolWindowPanel;
import com.obriro.elements.view.NavigatorWindowBuilder;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.options.ConfigurationException;
import com.intellij.openapi.options.UnnamedConfigurable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.NlsActions;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginExtraActionFrameworks extends AnAction {

    private static final Logger logger = LoggerFactory.getLogger(PluginExtraActionFrameworks.class);

    /**
     * Icon shown while the panel is closed; the close branch passes it back to postProcess.
     */
    private final Icon icon;
    /**
     * Icon shown while the panel is open.
     */
    private final Icon activeIcon;
    private final AtomicReference<JComponent> tipToolWindowPanelContentAtomic = new AtomicReference<>();
    /**
     * Configurables applied when the panel closes; the open branch replaces the list each time.
     */
    private List<UnnamedConfigurable> applyDialogList = new ArrayList<>();
    /**
     * Component name that marks the first wrapper in resultPanel, so resize can find it again.
     */
    private static final String FIRST_PANEL = "firstPanel";

    /**
     * Static, so the DTO passed to the most recently constructed instance is the one every
     * instance and resize read.
     */
    private static PluginExtraActionDTO dto;
    /**
     * Panel built by the last open; static so the static resize can reach it, and null until the
     * first open.
     */
    private static JPanel resultPanel;

    /**
     * The action text is the capitalized description, while the tooltip description keeps it
     * unchanged; the closed-state icon is also the initial toolbar icon.
     */
    public PluginExtraActionFrameworks(@NotNull @NlsActions.ActionDescription final String description, final @Nullable Icon icon, final @Nullable Icon activeIcon, PluginExtraActionDTO dto) {
        super(() -> StringUtil.capitalize(description), icon);
        super.getTemplatePresentation().setDescription(() -> description);
        this.icon = icon;
        this.activeIcon = activeIcon;
        PluginExtraActionFrameworks.dto = dto;
    }

    /**
     * Opens the extra actions panel of the tool window, or applies its settings and closes it.
     *
     * @param event Carries information on the invocation place
     */
    @Override
    public void actionPerformed(@NotNull final AnActionEvent event) {
        final Project project = event.getProject();
        // Without a project or a DTO there is nothing to open or apply, so the click does nothing.
        if (project == null || dto == null) {
            return;
        }
        final ToolWindowManager toolWindowManager = ToolWindowManager.getInstance(project);
        final ToolWindow toolWindow = toolWindowManager.getToolWindow(ToolWindows.FRAMEWORKS.getTitle());
        if (toolWindow == null) {
            return;
        }
        final String title = toolWindow.getId();

        // A false entry means the panel is closed, so this branch opens it.
        if (!ToolWindows.getActiveMap().get(title)) {
            // When the DTO has no dialog, an empty configurable is used: it builds no component
            // and applies nothing, yet the state below still flips to open.
            final UnnamedConfigurable configDialog = Optional.ofNullable(dto.getDialog()).orElse(new UnnamedConfigurable() {
                @Override
                public @Nullable JComponent createComponent() {
                    return null;
                }

                @Override
                public boolean isModified() {
                    return false;
                }

                @Override
                public void apply() throws ConfigurationException {

                }
            });
            // A fresh one-element list, so each close applies only the dialog of the latest open.
            applyDialogList = new ArrayList<>();
            applyDialogList.add(configDialog);

            // The stream holds at most one element, so the reduce returns either an empty
            // BorderLayout panel (no component) or one holding a single wrapper. Example: a dialog
            // component gets a 15 px empty border on each side and sits at NORTH of its wrapper,
            // which in turn sits at NORTH of resultPanel.
            resultPanel = (JPanel) Stream.of(Optional.ofNullable(configDialog.createComponent())
                            .map(x -> {
                                final JComponent wrapper = new JPanel(new BorderLayout());
                                x.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
                                wrapper.add(x, BorderLayout.NORTH);
                                return wrapper;
                            }))
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .reduce(new JPanel(new BorderLayout()), (accumulator, nextComponent) -> {
                        // Only the first wrapper goes to NORTH and gets the marker name; any later
                        // one is added with no constraint, which BorderLayout places at CENTER.
                        if (accumulator.getComponents().length == 0) {
                            accumulator.add(nextComponent, BorderLayout.NORTH);
                            nextComponent.setName(FIRST_PANEL);
                        } else {
                            accumulator.add(nextComponent);
                        }
                        return accumulator;
                    });

            // An empty panel is not installed, so a dialog without a component leaves the tool
            // window content as it was.
            if (resultPanel.getComponents().length > 0) {
                final TipToolWindowPanel tipToolWindowPanel = TipToolWindowPanel.getTipToolWindowPanel(project, title);
                if (tipToolWindowPanel != null) {
                    tipToolWindowPanel.setExtraContent(resultPanel);
                    resize(tipToolWindowPanel);
                }
            }

            // Runs even when nothing was installed, so the state still becomes open and the icon
            // changes.
            postProcess(event, activeIcon, true, toolWindow);
        } else {
            //apply the dialogs and restore the tree content
            final JComponent rc = toolWindow.getComponent();
            // With no children the close is skipped and the state stays open; otherwise the first
            // child must be a TipToolWindowPanel for the cast below.
            if (rc.getComponentCount() == 0) {
                return;
            }
            final TipToolWindowPanel microTipToolWindowPanel = (TipToolWindowPanel) rc.getComponent(0);
            final NavigatorWindowBuilder toolWindowFactoryUtil = ToolWindows.getToolWindowUtilByToolWindowTitle(toolWindow.getId());
            if (toolWindowFactoryUtil == null) {
                return;
            }
            // Puts the navigator tree back as the content, which takes the settings panel out of
            // view.
            microTipToolWindowPanel.reSetContentAndStayTipAsIs(toolWindowFactoryUtil.tree());

            final ContentManager contentManager = toolWindow.getContentManager();
            // A ConfigurationException stops the remaining dialogs, is logged and shown to the user.
            // The finally block still closes the panel.
            try {
                for (UnnamedConfigurable dialog : applyDialogList) {
                    dialog.apply();
                }
            } catch (ConfigurationException e) {
                logger.warn("Exception with configuration save", e);
                Messages.showErrorDialog(project, e.getMessage(), e.getTitle());
            } finally {
                // Re-selects whichever content is already selected; with no selection nothing is
                // done.
                final Optional<Content> currentContentOpt = Optional.ofNullable(contentManager.getSelectedContent());
                currentContentOpt.ifPresent(contentManager::setSelectedContent);
                postProcess(event, icon, false, toolWindow);
            }
        }
    }

    /**
     * Acts only when resultPanel holds exactly one component, whose preferred size then becomes
     * the tool window panel's current size, e.g. a 300x500 panel makes the wrapper prefer 300x500.
     * If no component carries the marker name, a new unattached JPanel takes the call and nothing
     * visible changes.
     */
    public static void resize(final TipToolWindowPanel tipToolWindowPanel) {
        if (dto == null || resultPanel == null) {
            return;
        }
        final Dimension parentPanelSize = tipToolWindowPanel.getSize();
        final Component firstPanel = Arrays.stream(resultPanel.getComponents())
                .filter(x -> FIRST_PANEL.equals(x.getName()))
                .findFirst().orElse(new JPanel());
        if (resultPanel.getComponents().length == 1) {
            firstPanel.setPreferredSize(parentPanelSize);
            ((JPanel) firstPanel).updateUI();
        }
    }

    /**
     * Stores the panel state, sets the action icon and updates the tool window title actions.
     *
     * @param event      Carries information on the invocation place
     * @param icon       icon to show for the action
     * @param isOpening  term for opening/closing Extra Actions Panel
     * @param toolWindow current tool window
     */
    private void postProcess(final AnActionEvent event, final Icon icon, final boolean isOpening, final ToolWindow toolWindow) {
        // Written before the check below, so the branch reads the state just stored.
        ToolWindows.getActiveMap().put(toolWindow.getId(), isOpening);
        event.getPresentation().setIcon(icon);
        final NavigatorWindowBuilder toolWindowFactoryUtil = ToolWindows.getToolWindowUtilByToolWindowTitle(toolWindow.getId());
        // The regular list is restored only on close when a navigator builder exists; a close
        // without a builder falls to the else branch and shows only this action.
        if (!ToolWindows.getActiveMap().get(toolWindow.getId()) && toolWindowFactoryUtil != null) {
            //panel closed - restore the regular title actions
            final List<AnAction> toolWindowTitleActionList = NewUIActionsUtil.getInstance().getFrameworksWithoutExtraActions(this);
            toolWindow.setTitleActions(toolWindowTitleActionList);
        } else {
            //panel open - show only this action
            toolWindow.setTitleActions(List.of(this));
        }
    }

    /**
     * The toolbar shows only the icon, not the text.
     */
    @Override
    public boolean displayTextInToolbar() {
        return false;
    }

    /**
     * Update checks for this action run on a background thread.
     */
    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        return ActionUpdateThread.BGT;
    }
}
