// Part of the IntelliJ IDEA stand-in: a tool window of a project.
package com.intellij.openapi.wm.impl;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionToolbar;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowContentUiType;
import com.intellij.openapi.wm.ToolWindowFactory;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentManager;
import com.intellij.ui.content.ContentManagerListener;
import com.intellij.ui.content.impl.ContentManagerImpl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A tool window: plain Swing and a record of what the plug-in set. Its panel (getComponent) holds
 * the selected content's component as its first child, in the center, and a header on top: the
 * title (hidden when the panel's client property "HideIdLabel" is "true"), the title-action
 * buttons, a gear button for the additional gear actions, and a tab per content (with a close
 * button on closeable contents when the window can close contents). The factory builds the content
 * once, on the first show, activate or ensureContentCreated.
 */
public class ToolWindowImpl implements ToolWindow {
    private final Project project;
    private final String id;
    private final String anchor;
    private final boolean canCloseContents;
    private final Supplier<ToolWindowFactory> factory;
    private final ContentManagerImpl contentManager;
    private final JPanel component = new JPanel(new BorderLayout());
    private final JPanel header = new JPanel(new BorderLayout());
    private final JLabel titleLabel = new JLabel();
    private final JPanel titleActionsHolder = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    private final JButton gearButton = new JButton("\u2699");
    private final JTabbedPane tabs = new JTabbedPane();
    private List<AnAction> titleActions = List.of();
    private ActionGroup gearActions;
    private boolean splitMode;
    private ToolWindowContentUiType contentUiType = ToolWindowContentUiType.TABBED;
    private String stripeTitle;
    private String title;
    private Icon icon;
    private boolean contentCreated;
    private boolean visible;
    private boolean active;
    private JComponent shown;
    private boolean syncingTabs;

    /**
     * A tool window; factory gives the factory that builds its content (called once, when the
     * content is first needed).
     */
    public ToolWindowImpl(Project project, String id, String anchor, Icon icon, boolean canCloseContents,
                          Supplier<ToolWindowFactory> factory) {
        this.project = project;
        this.id = id;
        this.anchor = anchor;
        this.icon = icon;
        this.canCloseContents = canCloseContents;
        this.factory = factory;
        this.contentManager = new ContentManagerImpl(m -> refresh());
        component.putClientProperty(AnActionEvent.PROJECT_PROPERTY, project);
        component.addPropertyChangeListener("HideIdLabel", e -> refreshHeader());

        JPanel top = new JPanel(new BorderLayout());
        JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        right.add(titleActionsHolder);
        right.add(gearButton);
        top.add(titleLabel, BorderLayout.WEST);
        top.add(right, BorderLayout.EAST);
        titleLabel.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        header.add(top, BorderLayout.NORTH);
        header.add(tabs, BorderLayout.CENTER);
        gearButton.setToolTipText("Options");
        gearButton.addActionListener(e -> showGearMenu());
        tabs.addChangeListener(e -> tabSelected());
        component.add(header, BorderLayout.NORTH);
        refreshHeader();
        refresh();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Project getProject() {
        return project;
    }

    /** The anchor plugin.xml gives (left, right, bottom), or null. */
    public String getAnchor() {
        return anchor;
    }

    public boolean canCloseContents() {
        return canCloseContents;
    }

    @Override
    public ContentManager getContentManager() {
        return contentManager;
    }

    @Override
    public void addContentManagerListener(ContentManagerListener listener) {
        contentManager.addContentManagerListener(listener);
    }

    @Override
    public JComponent getComponent() {
        return component;
    }

    /** Builds the content with the factory, unless it was built already. */
    public void ensureContentCreated() {
        ToolWindowFactory f;
        synchronized (this) {
            if (contentCreated) {
                return;
            }
            contentCreated = true;
            f = factory == null ? null : factory.get();
        }
        if (f != null) {
            f.createToolWindowContent(project, this);
        }
    }

    public synchronized boolean isContentCreated() {
        return contentCreated;
    }

    @Override
    public void activate(Runnable runnable) {
        show();
        active = true;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Only builds the content and sets the visible flag, and the panel is not put in any frame,
     * whereas the IDE opens the window in the project frame.
     */
    @Override
    public void show() {
        ensureContentCreated();
        visible = true;
    }

    @Override
    public void hide() {
        visible = false;
        active = false;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    /**
     * True from activate until hide, wherever the keyboard focus is, whereas in the IDE a tool
     * window is active only while the focus is in it.
     */
    public boolean isActive() {
        return active;
    }

    @Override
    public void setTitleActions(List<? extends AnAction> actions) {
        titleActions = List.copyOf(actions);
        refreshHeader();
    }

    public List<AnAction> getTitleActions() {
        return titleActions;
    }

    @Override
    public void setAdditionalGearActions(ActionGroup additionalGearActions) {
        gearActions = additionalGearActions;
        refreshHeader();
    }

    public ActionGroup getAdditionalGearActions() {
        return gearActions;
    }

    /**
     * Only records the flag and runs the runnable at once, and the layout stays as it was, whereas
     * the IDE lays the window out in split mode.
     */
    @Override
    public void setSplitMode(boolean split, Runnable runnable) {
        splitMode = split;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public boolean isSplitMode() {
        return splitMode;
    }

    /**
     * Only records the type and runs the runnable, and the header keeps its tabs for any type,
     * whereas the IDE shows the contents in a drop-down for ToolWindowContentUiType.COMBO.
     */
    @Override
    public void setContentUiType(ToolWindowContentUiType type, Runnable runnable) {
        contentUiType = type;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public ToolWindowContentUiType getContentUiType() {
        return contentUiType;
    }

    @Override
    public String getStripeTitle() {
        return stripeTitle != null ? stripeTitle : id;
    }

    @Override
    public void setStripeTitle(String title) {
        stripeTitle = title;
        refreshHeader();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        refreshHeader();
    }

    @Override
    public Icon getIcon() {
        return icon;
    }

    @Override
    public void setIcon(Icon icon) {
        this.icon = icon;
        refreshHeader();
    }

    private void showGearMenu() {
        if (gearActions != null) {
            ActionManager.getInstance().createActionPopupMenu("ToolwindowPopup", gearActions).getComponent()
                    .show(gearButton, 0, gearButton.getHeight());
        }
    }

    private void refreshHeader() {
        titleLabel.setText(title != null ? title : getStripeTitle());
        titleLabel.setIcon(icon);
        titleLabel.setVisible(!"true".equals(String.valueOf(component.getClientProperty("HideIdLabel"))));
        titleActionsHolder.removeAll();
        if (!titleActions.isEmpty()) {
            DefaultActionGroup group = new DefaultActionGroup();
            titleActions.forEach(group::add);
            ActionToolbar toolbar = ActionManager.getInstance().createActionToolbar("ToolwindowTitle", group, true);
            toolbar.setTargetComponent(component);
            titleActionsHolder.add(toolbar.getComponent());
        }
        gearButton.setVisible(gearActions != null);
        header.revalidate();
        header.repaint();
    }

    /** Puts the selected content's component first in the panel and rebuilds the tabs. */
    private void refresh() {
        Content selected = contentManager.getSelectedContent();
        JComponent c = selected == null ? null : selected.getComponent();
        if (c != shown) {
            if (shown != null && shown.getParent() == component) {
                component.remove(shown);
            }
            if (c != null) {
                component.add(c, BorderLayout.CENTER, 0);
            }
            shown = c;
        }
        Content[] contents = contentManager.getContents();
        syncingTabs = true;
        try {
            tabs.removeAll();
            for (int i = 0; i < contents.length; i++) {
                Content content = contents[i];
                String name = content.getDisplayName() == null ? "" : content.getDisplayName();
                JPanel placeholder = new JPanel();
                placeholder.setPreferredSize(new Dimension(0, 0));
                tabs.addTab(name, placeholder);
                if (canCloseContents && content.isCloseable()) {
                    tabs.setTabComponentAt(i, closeableTab(name, content));
                }
            }
            tabs.setSelectedIndex(selected == null ? -1 : contentManager.getIndexOfContent(selected));
        } finally {
            syncingTabs = false;
        }
        boolean named = contents.length == 1 && contents[0].getDisplayName() != null
                && !contents[0].getDisplayName().isEmpty();
        tabs.setVisible(contents.length > 1 || named);
        component.revalidate();
        component.repaint();
    }

    private JComponent closeableTab(String name, Content content) {
        JPanel tab = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        tab.setOpaque(false);
        tab.add(new JLabel(name));
        JButton close = new JButton("\u00d7");
        close.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
        close.setContentAreaFilled(false);
        close.setToolTipText("Close " + name);
        close.addActionListener(e -> contentManager.removeContent(content, true));
        tab.add(close);
        return tab;
    }

    private void tabSelected() {
        if (syncingTabs) {
            return;
        }
        Content c = contentManager.getContent(tabs.getSelectedIndex());
        if (c != null) {
            contentManager.setSelectedContent(c, true);
        }
    }

    @Override
    public String toString() {
        return "ToolWindow '" + id + "'";
    }
}
