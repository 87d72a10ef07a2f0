/*
 * Builds the Swing rows that show one plugin stack and lets the user stage enable and disable
 * choices before committing them. The constructor fills a title row (icon, title, enable-all and
 * disable-all links) and a plugins row of group labels, PluginLink entries and group-level action
 * links; each PluginLink wraps a PluginProxy that holds the pending state. Clicks go through
 * PluginProxy.enable, which records the choice, fires the update and apply listeners and adjusts
 * related entries, while labels recompute their text on every paint. Nothing changes in the IDE
 * until applyChanges pushes the staged states to the plugin manager.
 */
package com.obriro.elements.plugin;

import com.obriro.elements.plugin.row.PluginsRow;
import com.obriro.elements.plugin.row.TitleRow;
import com.obriro.elements.utils.Formats;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.components.JBPanel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Icon;

import static com.obriro.elements.utils.Formats.h2;
import static com.obriro.elements.utils.Formats.header;
import static com.obriro.elements.utils.Formats.html;
import static com.obriro.elements.utils.Formats.link;
import static com.obriro.elements.utils.Formats.plain;
import static com.obriro.elements.utils.Formats.s;
import static com.obriro.elements.utils.Formats.suffix;
import static com.obriro.elements.utils.Messages.m;

public class StackContent {
    /**
     * Both listeners are fired, update first, each time PluginProxy.enable stages a choice.
     */
    private final ChangeListener apply;
    private final ChangeListener update;
    private final TitleRow title;
    /**
     * Order in this row matters: the recommended links and the expand/collapse link find their
     * group by position, walking neighbours up to the nearest group label.
     */
    private final PluginsRow plugins;

    /**
     * Both rows are built once here; later clicks only change proxy state and label text, never
     * the list of components.
     */
    public StackContent(AbstractStack stack, ChangeListener apply, ChangeListener update) {
        this.apply = apply;
        this.update = update;
        this.title = new TitleRow();
        title.add(new StackIcon(stack.icon()));
        title.add(new StackTitle(stack.title()));
        title.add(new OnAllLink());
        title.add(new OffAllLink());

        plugins = new PluginsRow();
        // With no recommendations either way, the installed group and its entries start expanded;
        // otherwise they start collapsed.
        if (stack.toEnable().isEmpty() && stack.toDisable().isEmpty()) {
            GroupLabel group = new GroupLabel(m("plugin.profile.installed"), true);
            plugins.add(group);
            // Each descriptor gets its own proxy, so a plugin that also appears in a recommended
            // group has a second proxy, which enable keeps in step with this one.
            stack.all().forEach(pd -> plugins.add(new PluginLink(new PluginProxy(pd, true))));
            plugins.add(new ExpandCollapseLink(group));
            if (stack.canHaveRecommendations()) {
                // Shown only in the no-recommendations case, and only for stacks that report they
                // can have recommendations.
                plugins.add(new JBLabel(Formats.html(Formats.header(m("plugin.profile.no")))));
            }
        } else {
            // first installed
            GroupLabel group = new GroupLabel(m("plugin.profile.installed"), false);
            plugins.add(group);
            stack.all().forEach(pd -> plugins.add(new PluginLink(new PluginProxy(pd, false))));
            plugins.add(new ExpandCollapseLink(group));
        }
        // Each recommended group is added as header label, its entries, then its action link;
        // onRecommended and offRecommended rely on this order to find their entries by walking
        // back to the header.
        if (!stack.toEnable().isEmpty()) {
            plugins.add(new HeaderGroupLabel(m("plugin.profile.toEnable"), true));
            stack.toEnable().forEach(pd -> plugins.add(new PluginLink(new PluginProxy(pd, true))));
            plugins.add(new OnRecommendedLink());
        }
        if (!stack.toDisable().isEmpty()) {
            plugins.add(new HeaderGroupLabel(m("plugin.profile.toDisable"), true));
            stack.toDisable().forEach(pd -> plugins.add(new PluginLink(new PluginProxy(pd, true))));
            plugins.add(new OffRecommendedLink());
        }
    }

    public TitleRow title() {
        return title;
    }

    public PluginsRow plugins() {
        return plugins;
    }

    /**
     * Applies every recommended group at once by running the same action as clicking each group's
     * link, which fires the listeners through enable and repaints. For a stack with no
     * recommendations no such links exist and nothing happens.
     */
    public void acceptRecommendations() {
        for (Component c : plugins) {
            if (c instanceof OnRecommendedLink onLink) {
                onLink.onRecommended();
            } else if (c instanceof OffRecommendedLink offLink) {
                offLink.offRecommended();
            }
        }
    }

    /**
     * Commits staged choices. Proxies are gathered into a set first so each is visited once (by
     * identity, as PluginProxy defines no equals); the result is true if any proxy was touched,
     * even when no plugin-manager call follows.
     */
    public boolean applyChanges() {
        boolean changed = false;
        Set<PluginProxy> pps = new HashSet<>();
        for (Component c : plugins) {
            if (c instanceof PluginLink pl) {
                pps.add(pl.proxy);
            }
        }
        for (PluginProxy pp : pps) {
            if (pp.modified) {
                changed = true;
                // Only a real difference reaches the plugin manager; for example, a plugin toggled
                // off and back on is modified, so changed becomes true, but it is skipped here.
                if (pp.plugin.isEnabled() != pp.enabled()) {
                    String id = pp.plugin.getPluginId().getIdString();
                    if (pp.enabled()) {
                        PluginManager.getInstance();
                        PluginManager.enablePlugin(id);
                    } else {
                        PluginManagerCore.disablePlugin(id);
                    }
                }
            }
        }
        return changed;
    }

    /**
     * Staging holder for one plugin entry: until modified is set, enabled() reports the
     * descriptor's live state, after that the staged value. expanded decides whether the owning
     * PluginLink takes any width in layout.
     */
    private class PluginProxy {
        public IdeaPluginDescriptor plugin;
        public boolean modified;

        boolean enabled;
        boolean expanded;

        public PluginProxy(IdeaPluginDescriptor plugin, boolean expanded) {
            this.plugin = plugin;
            this.expanded = expanded;
        }

        public boolean enabled() {
            return modified ? enabled : plugin.isEnabled();
        }

        /**
         * Stages a choice and keeps the row consistent: other proxies for the same descriptor
         * (compared by reference) follow, disabling also disables every listed plugin that depends
         * on this one, optional or not, and enabling also enables its non-optional dependencies
         * found in the row. Those follow-ups use doEnable, so they fire no listeners and do not
         * cascade; disabling A turns off B that depends on A, but not C that depends only on B.
         */
        public void enable(boolean enabled) {
            doEnable(enabled);
            update.changed();
            apply.changed();

            for (Component c : plugins) {
                if (c instanceof PluginLink pl) {
                    if (pl.proxy != this && pl.proxy.plugin == this.plugin) {
                        pl.proxy.doEnable(enabled);
                    }
                }
            }

            // From here plugins are matched by id string, not by descriptor reference as in the
            // loop above.
            String tid = plugin.getPluginId().getIdString();
            if (!enabled) {
                plugins.forEach(component -> {
                    if (component instanceof PluginLink link) {
                        link.proxy.plugin.getDependencies().forEach(dpd -> {
                            if (dpd.getPluginId().getIdString().equals(tid)) {
                                link.proxy.doEnable(false);
                            }
                        });
                    }
                });
            } else {
                plugin.getDependencies().forEach(dpd -> {
                    if (!dpd.isOptional()) {
                        String id = dpd.getPluginId().getIdString();
                        for (Component component : plugins) {
                            if (component instanceof PluginLink link) {
                                // Dependencies not listed anywhere in the row are left untouched.
                                if (link.proxy.plugin.getPluginId().getIdString().equals(id)) {
                                    link.proxy.doEnable(true);
                                }
                            }
                        }
                    }
                });
            }
        }


        /**
         * Sets the staged state without notifying anyone; used for the secondary updates inside
         * enable.
         */
        private void doEnable(boolean enabled) {
            this.modified = true;
            this.enabled = enabled;
        }
    }


    /**
     * Heading of the installed group; its expanded flag is what ExpandCollapseLink toggles and
     * copies to the entries below it.
     */
    private static class GroupLabel extends JBLabel {
        protected boolean expanded;

        public GroupLabel(String title, boolean expanded) {
            this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
            this.setText(html(plain(title)));
            this.expanded = expanded;
        }
    }

    /**
     * Heading of a recommended group in header style. It is not a GroupLabel, so instanceof
     * GroupLabel checks skip it; it ends an expand/collapse run and marks where the
     * recommended-link walks stop.
     */
    private static class HeaderGroupLabel extends JBLabel {
        protected boolean expanded;

        public HeaderGroupLabel(String title, boolean expanded) {
            this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
            this.setText(html(header(title)));
            this.expanded = expanded;
        }

    }

    /**
     * Text link that shows or hides the entries of one GroupLabel by setting expanded on their
     * proxies; hidden entries drop to zero width through PluginLink's size overrides.
     */
    private static class ExpandCollapseLink extends JBLabel {
        private final GroupLabel lab;

        public ExpandCollapseLink(GroupLabel lab) {
            this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
            this.lab = lab;
            this.setText(lab.expanded ? html(link(m("plugin.profile.collapse"))) : html(link(m("plugin.profile.expand"))));
            this.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Every PluginLink after this label, up to the next GroupLabel or
                    // HeaderGroupLabel, takes the new expanded value.
                    lab.expanded = !lab.expanded;
                    // The label is found by identity among this link's siblings, so both must sit
                    // in the same parent.
                    Component[] cl = getParent().getComponents();
                    boolean in = false;
                    for (Component c : cl) {
                        if (c == lab) {
                            in = true;
                        } else if (in && (c instanceof GroupLabel || c instanceof HeaderGroupLabel)) {
                            in = false;
                        } else if (in) {
                            if (c instanceof PluginLink pl) {
                                pl.proxy.expanded = lab.expanded;
                            }
                        }
                    }
                    // Repaint and invalidate go three levels up so the enclosing container lays
                    // out again with the new widths; each click handler in this class repeats this
                    // step.
                    getParent().getParent().getParent().repaint();
                    getParent().getParent().getParent().invalidate();
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    setCursor(new Cursor(Cursor.HAND_CURSOR));
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }

        @Override
        protected void paintComponent(Graphics g) {
            // Text is rebuilt on every paint, so it follows the label's current flag without the
            // click handler setting it.
            this.setText(lab.expanded ? html(link(m("plugin.profile.collapse"))) : html(link(m("plugin.profile.expand"))));
            super.paintComponent(g);
        }
    }

    /**
     * One clickable plugin name. Clicking flips the staged state through enable; paintComponent
     * shows the name as a link while enabled and with s and suffix formatting otherwise.
     */
    private class PluginLink extends JBLabel {
        private final PluginProxy proxy;

        public PluginLink(PluginProxy proxy) {
            this.proxy = proxy;
            this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
            this.setText(proxy.plugin.getName());
            this.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // enable may also change other entries; this only sets this label's text, and
                    // paintComponent overwrites it on the next paint.
                    proxy.enable(!proxy.enabled());
                    if (proxy.enabled) {
                        setText(html(plain(proxy.plugin.getName())));
                    } else {
                        setText(html(suffix(proxy.plugin.getName())));
                    }
                    getParent().getParent().getParent().repaint();
                    getParent().getParent().getParent().invalidate();
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    // The hand cursor appears only over enabled entries, although clicks on
                    // disabled ones still toggle them.
                    if (proxy.enabled()) {
                        setCursor(new Cursor(Cursor.HAND_CURSOR));
                    }
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }

        /**
         * When collapsed, width is reported as 0 while height is kept, so layouts that honour
         * these sizes hide the entry without removing it from the row; all four size getters
         * follow this rule.
         */
        @Override
        public Dimension getSize() {
            return proxy.expanded ? super.getSize() : new Dimension(0, super.getSize().height);
        }

        @Override
        public Dimension getMinimumSize() {
            return proxy.expanded ? super.getMinimumSize() : new Dimension(0, super.getMinimumSize().height);
        }

        @Override
        public Dimension getMaximumSize() {
            return proxy.expanded ? super.getMaximumSize() : new Dimension(0, super.getMaximumSize().height);
        }

        @Override
        public Dimension getPreferredSize() {
            return proxy.expanded ? super.getPreferredSize() : new Dimension(0, super.getPreferredSize().height);
        }

        @Override
        protected void paintComponent(Graphics g) {
            // Formatting follows enabled(), so staged changes made through other entries show up
            // on the next repaint.
            this.setText(proxy.enabled() ? html(link(proxy.plugin.getName())) : html(suffix(s(proxy.plugin.getName()))));
            super.paintComponent(g);
        }
    }


    /**
     * Fixed 20x20 panel that paints the stack icon at its top-left corner; preferred and maximum
     * sizes reuse the minimum so layouts cannot stretch it.
     */
    private static class StackIcon extends JBPanel {
        private final Icon icon;

        public StackIcon(Icon icon) {
            this.icon = icon;
        }

        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            icon.paintIcon(this, g, 0, 0);
        }

        @Override
        public Dimension getMinimumSize() {
            return new Dimension(20, 20);
        }

        @Override
        public Dimension getPreferredSize() {
            return getMinimumSize();
        }

        @Override
        public Dimension getMaximumSize() {
            return getMinimumSize();
        }
    }

    /**
     * Title fixed at 200x20, formatted as an h2 heading with 20 px left and 5 px bottom padding.
     */
    private static class StackTitle extends JBLabel {
        public StackTitle(String title) {
            this.setText(html(h2(plain(title))));
            this.setBorder(BorderFactory.createEmptyBorder(0, 20, 5, 0));
        }

        @Override
        public Dimension getMinimumSize() {
            return new Dimension(200, 20);
        }

        @Override
        public Dimension getPreferredSize() {
            return getMinimumSize();
        }

        @Override
        public Dimension getMaximumSize() {
            return getMinimumSize();
        }
    }

    /**
     * Enables every entry in every group through enable, so a click fires the listeners once per
     * entry and also pulls in required dependencies. It shows as an active link only while at
     * least one entry is off.
     */
    private class OnAllLink extends JBLabel {
        public OnAllLink() {
            this.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
            this.setText(m("plugin.profile.on"));
            addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    for (Component c : plugins) {
                        if (c instanceof PluginLink pl) {
                            pl.proxy.enable(true);
                        }
                    }
                    getParent().getParent().getParent().repaint();
                    getParent().getParent().getParent().invalidate();
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    if (isAnyOff()) {
                        setCursor(new Cursor(Cursor.HAND_CURSOR));
                    }
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }

        @Override
        protected void paintComponent(Graphics g) {
            this.setText(isAnyOff() ? html(link(m("plugin.profile.on"))) : html(suffix(m("plugin.profile.on"))));
            super.paintComponent(g);
        }

        /**
         * Scans all entries, collapsed ones included.
         */
        private boolean isAnyOff() {
            for (Component c : plugins) {
                if (c instanceof PluginLink pl) {
                    if (!pl.proxy.enabled()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Action link of the group of plugins recommended for enabling; it is the last component of
     * that group.
     */
    private class OnRecommendedLink extends JBLabel {
        public OnRecommendedLink() {
            this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
            this.setText(m("plugin.profile.onToEnable"));
            addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    onRecommended();
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    if (isAnyRecommendedOff()) {
                        setCursor(new Cursor(Cursor.HAND_CURSOR));
                    }
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }

        /**
         * Finds the first OnRecommendedLink in the row (the constructor adds at most one) and
         * walks backwards to the HeaderGroupLabel, enabling each entry. The walk never reaches
         * index 0, which holds the installed GroupLabel. Example: for [installed label, A, expand
         * link, header, B, C, this link], ti starts at 5, enables C and then B, and stops at the
         * header at 3.
         */
        public void onRecommended() {

            int ti = -1;
            for (int ci = 0; ci < plugins.size(); ci++) {
                if (plugins.get(ci) instanceof OnRecommendedLink) {
                    ti = ci - 1;
                    break;
                }
            }
            for (; ti > 0; ti--) {
                if (plugins.get(ti) instanceof PluginLink pl) {
                    pl.proxy.enable(true);
                } else if (plugins.get(ti) instanceof HeaderGroupLabel) {
                    break;
                }
            }
            getParent().getParent().getParent().repaint();
            getParent().getParent().getParent().invalidate();
        }

        @Override
        protected void paintComponent(Graphics g) {
            // Link style while any entry of the group is off; once all are on, suffix style is
            // used, with the noPlugins text only when the component just before this link is a
            // GroupLabel.
            this.setText(isAnyRecommendedOff() ? html(link(m("plugin.profile.onToEnable"))) :
                    isEmptyRecommendedOff() ? html(suffix(m("plugin.profile.noPlugins"))) :
                            html(suffix(m("plugin.profile.onToEnable"))));
            super.paintComponent(g);
        }

        /**
         * Same backwards walk as onRecommended, but this link is located by identity and the walk
         * only reads state.
         */
        private boolean isAnyRecommendedOff() {
            int ti = -1;
            for (int ci = 0; ci < plugins.size(); ci++) {
                if (plugins.get(ci) == this) {
                    ti = ci - 1;
                    break;
                }
            }
            for (; ti > 0 && !(plugins.get(ti) instanceof HeaderGroupLabel); ti--) {
                if (plugins.get(ti) instanceof PluginLink pl && !pl.proxy.enabled()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Looks only at the single component right before this link.
         */
        private boolean isEmptyRecommendedOff() {
            int ti = -1;
            for (int ci = 0; ci < plugins.size(); ci++) {
                if (plugins.get(ci) == this) {
                    ti = ci - 1;
                    break;
                }
            }
            return plugins.get(ti) instanceof GroupLabel;
        }
    }

    /**
     * Mirror of OnAllLink: disables every entry, which also disables listed dependents, and shows
     * as an active link only while at least one entry is on.
     */
    private class OffAllLink extends JBLabel {
        public OffAllLink() {
            this.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
            this.setText(m("plugin.profile.off"));
            addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    for (Component c : plugins) {
                        if (c instanceof PluginLink pl) {
                            pl.proxy.enable(false);
                        }
                    }
                    getParent().getParent().getParent().repaint();
                    getParent().getParent().getParent().invalidate();
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    if (isAnyOn()) {
                        setCursor(new Cursor(Cursor.HAND_CURSOR));
                    }
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }

        @Override
        protected void paintComponent(Graphics g) {
            this.setText(isAnyOn() ? html(link(m("plugin.profile.off"))) : html(suffix(m("plugin.profile.off"))));
            super.paintComponent(g);
        }

        private boolean isAnyOn() {
            for (Component c : plugins) {
                if (c instanceof PluginLink pl) {
                    if (pl.proxy.enabled()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Mirror of OnRecommendedLink for the group of plugins recommended for disabling; its text
     * uses the onToDisable message.
     */
    private class OffRecommendedLink extends JBLabel {
        public OffRecommendedLink() {
            this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
            this.setText(m("plugin.profile.onToDisable"));
            addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    offRecommended();
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    if (isAnyRecommendedOn()) {
                        setCursor(new Cursor(Cursor.HAND_CURSOR));
                    }
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }

        /**
         * Same backwards walk as onRecommended, from the first OffRecommendedLink back to the
         * HeaderGroupLabel, disabling each entry; each disable can also turn off dependents listed
         * in other groups.
         */
        public void offRecommended() {
            int ti = -1;
            for (int ci = 0; ci < plugins.size(); ci++) {
                if (plugins.get(ci) instanceof OffRecommendedLink) {
                    ti = ci - 1;
                    break;
                }
            }
            for (; ti > 0; ti--) {
                if (plugins.get(ti) instanceof PluginLink pl) {
                    pl.proxy.enable(false);
                } else if (plugins.get(ti) instanceof HeaderGroupLabel) {
                    break;
                }
            }
            getParent().getParent().getParent().repaint();
            getParent().getParent().getParent().invalidate();
        }

        @Override
        protected void paintComponent(Graphics g) {
            this.setText(isAnyRecommendedOn() ? html(link(m("plugin.profile.onToDisable"))) :
                    isEmptyRecommendedOn() ? html(suffix(m("plugin.profile.noPlugins"))) :
                            html(suffix(m("plugin.profile.onToDisable"))));
            super.paintComponent(g);
        }

        /**
         * True as soon as any entry between the header and this link is enabled, either staged or
         * live.
         */
        private boolean isAnyRecommendedOn() {
            int ti = -1;
            for (int ci = 0; ci < plugins.size(); ci++) {
                if (plugins.get(ci) == this) {
                    ti = ci - 1;
                    break;
                }
            }
            for (; ti > 0 && !(plugins.get(ti) instanceof HeaderGroupLabel); ti--) {
                if (plugins.get(ti) instanceof PluginLink pl && pl.proxy.enabled()) {
                    return true;
                }
            }
            return false;
        }

        private boolean isEmptyRecommendedOn() {
            int ti = -1;
            for (int ci = 0; ci < plugins.size(); ci++) {
                if (plugins.get(ci) == this) {
                    ti = ci - 1;
                    break;
                }
            }
            return plugins.get(ti) instanceof GroupLabel;
        }
    }
}
