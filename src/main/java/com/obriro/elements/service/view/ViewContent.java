/*
 * Keeps one project's view state: its view nodes, gathered from registered providers, plus an
 * optional framework panel, an optional solution panel and a set of further view panels. nodesFor
 * picks the view nodes that apply to an element node. childrenChanged sends tree-model change
 * events to the tree that shows that node. dataChanged, reset and refresh pass each change on to
 * every panel that is present. The ready flag makes the first setReady call refresh the two main
 * panels, while every later call resets them instead.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.view.config.ViewConfigHolder;
import com.intellij.openapi.project.Project;
import com.intellij.ui.treeStructure.Tree;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.tree.DefaultTreeModel;

public class ViewContent implements ServiceContent, IViewContent {
    protected Project project;
    private final ViewConfigHolder configHolder;
    /**
     * Providers and nodes are kept in hash sets, so adding the same provider or an equal node
     * twice keeps one entry, and iteration order is unspecified.
     */
    private final Set<ViewNodeProvider> providers = new HashSet<>();
    private final Set<ViewNode> nodes = new HashSet<>();
    private IFrameworkPanel framework;
    private ISolutionPanel solution;
    private final Set<IViewPanel> views = new HashSet<>();
    private boolean ready;

    public ViewContent(Project myProject) {
        this.project = myProject;
        configHolder = new ViewConfigHolder();
    }

    public void addViewPanel(IViewPanel panel) {
        views.add(panel);
    }

    public void removeViewPanel(IViewPanel panel) {
        views.remove(panel);
    }

    public IViewPanel getViewPanel(Class<? extends IViewPanel> view) {
        for (IViewPanel v : views) {
            if (view.isInstance(v)) return v;
        }
        return null;
    }

    public void setFrameworkPanel(IFrameworkPanel panel) {
        framework = panel;
    }

    public IFrameworkPanel getFrameworkPanel() {
        return framework;
    }

    public void focusFrameworkOn(RoledPsiElement roled) {
        framework.focusOn(roled);
    }

    public void setSolutionPanel(ISolutionPanel panel) {
        solution = panel;
    }

    public ISolutionPanel getSolutionPanel() {
        return solution;
    }

    public void focusSolutionOn(RoledPsiElement roled) {
        solution.focusOn(roled);
    }

    public ViewConfigHolder getConfigHolder() {
        return configHolder;
    }

    public Set<ViewNode> getNodes() {
        return nodes;
    }

    @Override
    public Project getProject() {
        return this.project;
    }

    /**
     * Each contributed node gets this project before it joins the shared node set that nodesFor,
     * getNodes and getAllNodes all read from.
     */
    public void addViewNodeProvider(ViewNodeProvider provider) {
        providers.add(provider);
        Set<ViewNode> nodes = provider.getNodes();
        nodes.forEach(n -> n.setProject(project));
        this.nodes.addAll(nodes);
    }

    /**
     * Only the provider itself is dropped; nodes it contributed earlier stay in the node set.
     */
    public void removeViewNodeProvider(ViewNodeProvider provider) {
        providers.remove(provider);
    }

    @Override
    public Set<ViewNode> nodesFor(ElementNode node) {
        // A node matches when it is in use, its group equals the element's group or
        // ViewGroups.ALL, and accept returns true.
        Set<ViewNode> nodes = this.nodes.stream().filter(n -> n.isUse() && (n.group().equals(node.group()) || n.group().equals(ViewGroups.ALL)) && n.accept(node)).collect(Collectors.toSet());
        if (nodes.size() == 1) return nodes;
        // a node with priority -1 overrides all other matching nodes
        for (ViewNode no : nodes) {
            // Example: three nodes match and one has priority -1, so only that one is returned. If
            // several have -1, the one returned depends on hash-set iteration order.
            if (no.priority() == -1) return Set.of(no);
        }
        return nodes;
    }

    @Override
    public void childrenChanged(ElementNode node, int[] insInds, int[] remInds, ElementNode[] removed) {
        Tree tree = getByNode(node);
        if (tree != null) {
            DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
            // Removals are reported before insertions, so the model handles deleted children
            // first.
            if (remInds.length > 0) model.nodesWereRemoved(node, remInds, removed);
            if (insInds.length > 0) {
                model.nodesWereInserted(node, insInds);
            }
            tree.repaint();
        }
    }

    @Override
    public void dataChanged(Set<RoledPsiElement> updated) {
        updated.forEach(n -> {
            if (solution != null) solution.update(n);
            if (framework != null) framework.update(n);
            views.forEach(v -> v.update(n));
        });
    }

    @Override
    public ElementNode findElementNode(String category) {
        // The framework panel is searched first and the solution panel only as a fallback. The
        // result is null when neither panel exists or neither finds the category.
        ElementNode elementNode = framework != null ? framework.findElementNode(category) : null;
        if (elementNode == null && solution != null) {
            elementNode = solution.findElementNode(category);
        }
        return elementNode;
    }

    public void resetView() {
        if (solution != null) solution.reset();
        if (framework != null) framework.reset();
        views.forEach(IViewPanel::reset);
    }

    public Set<ViewNode> getAllNodes() {
        return nodes;
    }

    public boolean ready() {
        return ready;
    }

    protected void setReady() {
        // The first call only refreshes, while every later call resets the two main panels. Other
        // view panels are refreshed in both cases.
        if (!ready) {
            ready = true;
            if (solution != null) solution.refresh();
            if (framework != null) framework.refresh();
        } else {
            if (solution != null) solution.reset();
            if (framework != null) framework.reset();
        }
        views.forEach(v -> v.refresh());
    }

    protected void refresh() {
        if (solution != null) solution.refresh();
        if (framework != null) framework.refresh();
        views.forEach(v -> v.refresh());
    }

    private Tree getByNode(ElementNode node) {
        ElementNode root = node.root();
        // The root's type chooses the framework or solution tree, so the matching panel must be
        // set for these branches. Other panels are matched by root identity.
        if (root instanceof IFrameworks) return framework.tree();
        if (root instanceof ISolutions) return solution.tree();
        for (IViewPanel vp : views) if (vp.tree().getModel().getRoot() == root) return vp.tree();
        return null;
    }

}
