/*
 * Holds a project's explorer elements and picks which ones to show for a selected node. Providers
 * add elements through addProvider, which initializes each one with the project. Queries narrow
 * the set by position, then by each element's accept check, then sort it by rating. It also keeps
 * two pieces of UI state, the last right tab title and the right value, which ExplorerService only
 * forwards.
 */
package com.obriro.elements.service.explorer;

import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.explorer.config.ExplorerConfigHolder;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.IViewPanel;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.JBSplitter;
import com.intellij.ui.content.ContentManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JComponent;

public class ExplorerContent implements ServiceContent {

    protected Project project;
    protected ExplorerConfigHolder configHolder;
    /**
     * A hash set, so an element equal to one already held is added only once.
     */
    protected Set<ExplorerElement> explorers = new HashSet<>();
    protected String lastRightTab;
    /**
     * Stays -1 until setRight is called.
     */
    protected float right = -1;

    public ExplorerContent(Project project) {
        this.project = project;
        this.configHolder = new ExplorerConfigHolder();
    }

    public void addProvider(ExplorerProvider provider) {
        Set<ExplorerElement> explorers = provider.explorers();
        // Elements added here are initialized before any query can pick them.
        explorers.forEach(e -> e.init(project));

        this.explorers.addAll(explorers);
    }

    public ExplorerConfigHolder getConfigHolder() {
        return configHolder;
    }

    public Project getProject() {
        return project;
    }

    public Set<ExplorerElement> explorers() {
        return this.explorers;
    }

    public IViewPanel bottom() {
        // Requires a registered tool window with id Explorer that has selected content. The result
        // is the panel itself or, when the content is a splitter, its first component; otherwise
        // it is null.
        ToolWindow tool = ToolWindowManager.getInstance(project).getToolWindow("Explorer");
        ContentManager manager = tool.getContentManager();
        JComponent c = manager.getSelectedContent().getComponent();

        if (c instanceof IViewPanel v) {
            return v;
        }

        if (c instanceof JBSplitter sp && sp.getFirstComponent() instanceof IViewPanel v) {
            return v;
        }

        return null;
    }

    public ExplorerElement bottom(ElementNode rp) {
        return max(roled(rp, position(ExplorerPosition.BOTTOM)));
    }

    public ExplorerElement bottom(ElementNode rp, Class<ExplorerElement> clazz) {
        // Matches the exact runtime class, so subclasses of clazz are not returned. get throws
        // NoSuchElementException when no bottom element that accepts rp has that class.
        return roled(rp, position(ExplorerPosition.BOTTOM))
                .stream().filter(e -> e.getClass().equals(clazz))
                .findFirst().get();
    }

    public List<ExplorerElement> tools(ElementNode rp) {
        return rating(roled(rp, position(ExplorerPosition.TOOL)));
    }

    public ExplorerElement bar(ElementNode rp) {
        return max(roled(rp, position(ExplorerPosition.BAR)));
    }

    public void setLastRightTab(String title) {
        this.lastRightTab = title;
    }

    public String getLastRightTab() {
        return this.lastRightTab;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getRight() {
        return this.right;
    }

    private Set<ExplorerElement> position(ExplorerPosition pos) {
        return explorers.stream()
                .filter(e -> e.position() == pos)
                .collect(Collectors.toSet());
    }

    private Set<ExplorerElement> roled(ElementNode rp, Set<ExplorerElement> explorers) {
        return explorers.stream()
                .filter(e -> e.accept(rp))
                .collect(Collectors.toSet());
    }

    private List<ExplorerElement> rating(Set<ExplorerElement> explorers) {
        List<ExplorerElement> rating = new ArrayList<>(explorers);
        rating.sort(new ExplorerElement.ExplorerComparator());
        return rating;
    }

    /**
     * Takes the first entry of the ascending sort, so with ratings 5, 1 and 3 it returns the
     * element rated 1. An empty set makes get(0) throw IndexOutOfBoundsException.
     */
    private ExplorerElement max(Set<ExplorerElement> explorers) {
        return rating(explorers).get(0);
    }
}
