/*
 * Bridges configurable objects to a properties file on disk and to Swing tree and tree-table
 * views. Objects mark fields with BooleanConfig, StringConfig or IntegerConfig and methods with
 * ConfigTitle, ConfigIcon or ConfigGroup. These are read and written by reflection, and each field
 * is stored under a key made of the canonical class name plus the field name. The addTo methods
 * fill a view's root with nodes that hold objects and their current values, and the create methods
 * build the widget for one node. Loading and saving pass to the parent when an AppServiceContent
 * parent has project configuration off, or when this instance has no properties file of its own.
 * Configuration profiles gathered from providers can also switch IntelliJ plugins on or off.
 */
package com.obriro.elements.service.config;

import com.obriro.elements.count.Counting;
import com.obriro.elements.service.AppServiceContent;
import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.config.config.ConfigConfigHolder;
import com.obriro.elements.service.config.distribution.AbstractConfigDistributionModel;
import com.obriro.elements.service.config.view.ConfigCheckTree;
import com.obriro.elements.service.config.view.ConfigCountingTable;
import com.obriro.elements.service.config.view.ConfigFieldTree;
import com.obriro.elements.service.config.view.ConfigPlainTree;
import com.obriro.elements.service.config.view.ConfigRadioTree;
import com.obriro.elements.service.config.view.ConfigViewType;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.ui.ViewElement;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.utils.PropertiesUtils;
import com.obriro.elements.utils.SelectiveRetentionProperties;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.project.Project;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.jdesktop.swingx.treetable.DefaultMutableTreeTableNode;
import org.jdesktop.swingx.treetable.MutableTreeTableNode;

/**
 * Configuration backbone.
 *
 */
public class ConfigContent implements ServiceContent {
    
    /**
     * Appended to each base directory the distribution supplies, so a base of /work/proj gives
     * /work/proj/.obriro/obriro.properties.
     */
    private static final String PROPERTIES_FILE_NAME = "/.obriro/obriro.properties";
    
    //Properties loaded from file on disk
    protected SelectiveRetentionProperties properties = new SelectiveRetentionProperties();
    
    //Configuration holder
    protected ConfigConfigHolder configHolder;
    
    //Source for configuration on disk
    protected AbstractConfigDistributionModel distribution;
    
    //Parent service with configuration
    protected ConfigContent parent;
    
    //Configuration profiles providers
    protected Set<ConfigProfileProvider> cpps = new HashSet<>();
    
    /**
     * Holds the profiles copied from every provider at the moment it is registered. As a HashSet
     * it collapses duplicates by equals and has no fixed iteration order, and that order decides
     * the pick in getConfigProfile when several profiles match.
     */
    protected Set<ConfigProfile> cps = new HashSet<>();
    
    /**
     * Creates new config wrapper.
     *
     */
    protected ConfigContent() {
        //fill configuration here
        this.configHolder = new ConfigConfigHolder();
    }
    
    /**
     * Creates new config wrapper.
     *
     */
    protected ConfigContent(AbstractConfigDistributionModel distribution) {
        // Chaining to the no-argument constructor gives every instance its own ConfigConfigHolder
        // before the distribution is stored.
        this();
        this.distribution = distribution;
    }
    
    /**
     * Creates new config wrapper.
     *
     */
    protected ConfigContent(AbstractConfigDistributionModel distribution, ConfigContent parent) {
        this(distribution);
        // A null parent makes this instance handle all loading and saving itself; a non-null
        // parent may take over, as getConfigContent and the save and load methods show.
        this.parent = parent;
    }
    
    
    /**
     * Creates new config wrapper.
     *
     */
    protected ConfigContent(AbstractConfigDistributionModel distribution, ConfigContent parent, boolean auto) {
        this(distribution, parent);
        // With auto set, an empty properties file is created up front under every save path that
        // lacks one, so later existence checks on those paths find a file.
        if(auto) {
            Set<String> ps = distribution.getSaveConfigPathes();
            
            for(String p: ps) {
                // Paths that are null or exactly the text "null/" are skipped, so no directory is
                // made for them.
                if(p != null && !p.equals("null" + "/")) {
                    Path path = FileSystems.getDefault().getPath(p + PROPERTIES_FILE_NAME);
                    if(!path.toFile().exists()) {
                        File fs = new File(p + PROPERTIES_FILE_NAME);
                        try{
                            // mkdirs returns false when the directories already exist. Any
                            // exception here, including one from a missing parent, is caught and
                            // ignored, so construction goes on and the file simply stays absent.
                            fs.getParentFile().mkdirs();
                            fs.createNewFile();
                        } catch(Exception e) { }
                    }
                }
            }
        }
    }
    
    /**
     * Adds all objects from collection to configuration tree cst.
     */
    public void addToConfigFieldTree(final ConfigFieldTree cst, final Collection oc) {
        // The view's root must be a DefaultMutableTreeNode or the cast throws. Nodes are appended
        // after any children already present, so calling this twice lists each object twice.
        final DefaultMutableTreeNode root = (DefaultMutableTreeNode) cst.getRootNode();
        
        for (final Object o: oc) {
            // This is the value of the object's first readable StringConfig field. It is "" when
            // that field is null and null when the class has no such field.
            final String value = this.getString(o);
            
            ConfigFieldTree.ConfigStringTreeNode cn = new ConfigFieldTree.ConfigStringTreeNode(this, o, value);
            
            root.add(cn);
        }
        
        // Expanding row 0, the root, before hiding it makes the added nodes show as top-level rows
        // instead of staying collapsed under an invisible root.
        cst.getTree().expandRow(0);
        cst.getTree().setRootVisible(false);
    }
    
    /**
     * Adds all objects from collection to configuration tree cst grouping
     * elements together according to group methods (method annotated ConfigGroup).
     */
    public void addToConfigFieldTreeGrouped(final ConfigFieldTree cst, final Collection oc) {
        final DefaultMutableTreeNode root = (DefaultMutableTreeNode) cst.getRootNode();
        
        for (final Object o: oc) {
            // Objects whose runtime class declares a ConfigGroup method go under a folder node
            // named by that method's result; objects without one sit directly on the root.
            final String group = this.loadGroup(o);
            final String value = this.getString(o);
            
            if (group != null) {
                ConfigFieldTree.ConfigStringTreeNode cn = new ConfigFieldTree.ConfigStringTreeNode(this, o, value, group);
                // Group folders are shared, so a later object with the same group string reuses
                // the folder made earlier; getCreateGroupNode decides what counts as the same.
                ConfigCheckTree.ConfigTreeNode gn = this.getCreateGroupNode(group, root);
                
                gn.add(cn);
            } else {
                ConfigFieldTree.ConfigStringTreeNode cn = new ConfigFieldTree.ConfigStringTreeNode(this, o, value);
                
                root.add(cn);
            }
        }
        
        cst.getTree().expandRow(0);
        cst.getTree().setRootVisible(false);
    }
    
    

    
    /**
     * Adds all objects from collection to configuration tree cst.
     */
    public void addToConfigRadioTree(final ConfigRadioTree cst, final Collection oc) {
        final DefaultMutableTreeNode root = (DefaultMutableTreeNode) cst.getRootNode();
        
        for (final Object o: oc) {
            // getBoolean falls back to false when no BooleanConfig field is found or readable, so
            // every radio node gets a non-null value.
            final Boolean value = this.getBoolean(o);
            
            ConfigRadioTree.ConfigRadioTreeNode cn = new ConfigRadioTree.ConfigRadioTreeNode(this, o, value);
            
            root.add(cn);
        }
        
        cst.getTree().expandRow(0);
        cst.getTree().setRootVisible(false);
    }
    
    
    /**
     * Adds all objects from collection to configuration tree cst.
     */
    public void addToConfigPlainTree(final ConfigPlainTree cst, final Collection oc) {
        final DefaultMutableTreeNode root = (DefaultMutableTreeNode) cst.getRootNode();
        
        for (final Object o: oc) {
            // Plain nodes hold only the object; no value is read because the label view shows just
            // the title and icon.
            ConfigPlainTree.ConfigTreeNode cn = new ConfigPlainTree.ConfigTreeNode(this, o);
            
            root.add(cn);
        }
        
        cst.getTree().expandRow(0);
        cst.getTree().setRootVisible(false);
    }
    
    
    
    /**
     * Adds all objects from collection to configuration tree cst.
     */
    public void addToConfigCheckTree(final ConfigCheckTree cst, final Collection oc) {
        final DefaultMutableTreeNode root = (DefaultMutableTreeNode) cst.getRootNode();
        
        for (final Object o: oc) {
            // The same fallback to false applies here, so objects without a readable BooleanConfig
            // field show unchecked.
            final Boolean value = this.getBoolean(o);
            
            ConfigCheckTree.ConfigTreeNode cn = new ConfigCheckTree.ConfigTreeNode(this, o, value);
            
            root.add(cn);
        }
        
        cst.getTree().expandRow(0);
        cst.getTree().setRootVisible(false);
    }
    
    
    public void addToConfigCheckCountingTable(final ConfigCountingTable cst, final Collection oc) {
        final DefaultMutableTreeTableNode root = (DefaultMutableTreeTableNode) cst.getRootNode();
        
        for (final Object o: oc) {
            final Boolean value = this.getBoolean(o);
            
            // Each row also carries the object's counting result from Counting, stored in the node
            // next to the selection value.
            ConfigCountingTable.ConfigCountingTreeNode cn = new ConfigCountingTable.ConfigCountingTreeNode(this, o, value, Counting.getCountingResult(o));
            
            root.add(cn);
        }
        
        cst.getTable().expandRow(0);
        cst.getTable().setRootVisible(false);
    }
    
    /**
     * Rebuilds the table from scratch. Old rows are removed, then only ViewElement objects whose
     * title contains at least one filter string are added; a null or empty filter list keeps every
     * ViewElement.
     */
    public void addToConfigCheckCountingTable(final ConfigCountingTable cst, final Collection oc, List<String> filters) {
        final DefaultMutableTreeTableNode root = (DefaultMutableTreeTableNode) cst.getRootNode();
        
        // The children are copied into a list first because removeFromParent changes the root's
        // child list, and walking the live enumeration while removing would skip nodes.
        Enumeration<? extends MutableTreeTableNode> children = Collections.enumeration(Collections.list(root.children()));
        
        while(children.hasMoreElements()) {
            DefaultMutableTreeTableNode child = (DefaultMutableTreeTableNode) children.nextElement();
            child.removeFromParent();
        }
        
        for (final Object o: oc) {
            // Objects that are not ViewElements are dropped here even when no filter is given.
            if(o instanceof ViewElement) {
                if(this.acceptViewElement((ViewElement) o, filters)) {
                    final Boolean value = this.getBoolean(o);
                    
                    ConfigCountingTable.ConfigCountingTreeNode cn = new ConfigCountingTable.ConfigCountingTreeNode(this, o, value, Counting.getCountingResult(o));
                    
                    root.add(cn);
                }
            }
        }
        
        cst.getTable().setRootVisible(false);
    }
    
    /**
     * Adds all objects from collection to configuration tree cst grouping
     * elements together according to group methods (method annotated ConfigGroup).
     */
    public void addToConfigCheckTreeGrouped(final ConfigCheckTree cst, final Collection oc) {
        final DefaultMutableTreeNode root = (DefaultMutableTreeNode) cst.getRootNode();
        
        for (final Object o: oc) {
            // Null entries are skipped here, since getBoolean and loadGroup both call getClass on
            // the object.
            if(o == null) {
                continue;
            }
            
            final Boolean value = this.getBoolean(o);
            
            final String group = this.loadGroup(o);
            
            if (group != null) {
                ConfigCheckTree.ConfigTreeNode cn = new ConfigCheckTree.ConfigTreeNode(this, o, value, group);
                ConfigCheckTree.ConfigTreeNode gn = this.getCreateGroupNode(group, root);
                
                gn.add(cn);
            } else {
                ConfigCheckTree.ConfigTreeNode cn = new ConfigCheckTree.ConfigTreeNode(this, o, value);
                
                root.add(cn);
            }
        }
        
        cst.getTree().expandRow(0);
        cst.getTree().setRootVisible(false);
    }
    
    /**
     * Adds all objects from collection to configuration tree cst grouping
     * elements together according to group methods (method annotated ConfigGroup).
     */
    public void addToConfigCheckTreeGroupedDeselected(final ConfigCheckTree cst, final Collection oc) {
        final DefaultMutableTreeNode root = (DefaultMutableTreeNode) cst.getRootNode();
        
        for (final Object o: oc) {
            final String group = this.loadGroup(o);
            
            if (group != null) {
                // Every node starts unchecked regardless of the stored BooleanConfig value, and
                // new group folders are likewise created unchecked.
                ConfigCheckTree.ConfigTreeNode cn = new ConfigCheckTree.ConfigTreeNode(this, o, false, group);
                ConfigCheckTree.ConfigTreeNode gn = this.getCreateGroupNode(group, root);
                
                gn.add(cn);
            } else {
                ConfigCheckTree.ConfigTreeNode cn = new ConfigCheckTree.ConfigTreeNode(this, o, false);
                
                root.add(cn);
            }
        }
        
        cst.getTree().expandRow(0);
        cst.getTree().setRootVisible(false);
    }
    
    /**
     * Adds all objects from collection to configuration tree cst grouping
     * elements together according to group methods (method annotated ConfigGroup).
     */
    public void addToConfigCheckCountingTableGrouped(final ConfigCountingTable cst, final Collection oc) {
        final DefaultMutableTreeTableNode root = (DefaultMutableTreeTableNode) cst.getRootNode();
        
        for (final Object o: oc) {
            
            final Boolean value = this.getBoolean(o);
            
            final String group = this.loadGroup(o);
            
            // Only grouped rows get a counting result from Counting; ungrouped rows on the root
            // are given 0.
            if (group != null) {
                ConfigCountingTable.ConfigCountingTreeNode cn = new ConfigCountingTable.ConfigCountingTreeNode(this, o, value, Counting.getCountingResult(o));
                // This is the table counterpart of getCreateGroupNode and uses the same matching
                // rule.
                ConfigCountingTable.ConfigCountingTreeNode gn = this.getCreateTableGroupNode(group, root);
                
                gn.add(cn);
            } else {
                ConfigCountingTable.ConfigCountingTreeNode cn = new ConfigCountingTable.ConfigCountingTreeNode(this, o, value, 0);
                
                root.add(cn);
            }
        }
        
        cst.getTable().expandRow(0);
        cst.getTable().setRootVisible(false);
    }
    
    /**
     * Filtered and grouped version. It clears the root, keeps ViewElement and StackElement objects
     * whose title passes acceptViewElement, and sorts them into group folders the same way as the
     * unfiltered method.
     */
    public void addToConfigCheckCountingTableGrouped(final ConfigCountingTable cst, final Collection oc, List<String> filters) {
        final DefaultMutableTreeTableNode root = (DefaultMutableTreeTableNode) cst.getRootNode();
        
        // Collections.list copies the children, so removing them inside the loop does not disturb
        // the iteration.
        ArrayList<? extends MutableTreeTableNode> dn = Collections.list(root.children());
        for(MutableTreeTableNode d: dn) {
            d.removeFromParent();
        }
        
        for (final Object o: oc) {
            // Stack elements, which the stack page lists, are titled but are not ViewElements.
            if(o instanceof ViewElement || o instanceof StackElement) {
                // The casts inside acceptViewElement are reached only after this instanceof test,
                // so they hold for every object let through here.
                if(this.acceptViewElement(o, filters)) {
                    final Boolean value = this.getBoolean(o);
                    
                    final String group = this.loadGroup(o);
                    
                    if (group != null) {
                        ConfigCountingTable.ConfigCountingTreeNode cn = new ConfigCountingTable.ConfigCountingTreeNode(this, o, value, Counting.getCountingResult(o));
                        ConfigCountingTable.ConfigCountingTreeNode gn = this.getCreateTableGroupNode(group, root);
                        
                        gn.add(cn);
                    } else {
                        ConfigCountingTable.ConfigCountingTreeNode cn = new ConfigCountingTable.ConfigCountingTreeNode(this, o, value, 0);
                        
                        root.add(cn);
                    }
                }
            }
        }
        
        cst.getTable().setRootVisible(false);
    }
    
    
    /**
     * This is a case-sensitive substring test, and the first matching filter ends the search. For
     * example, title "Sort imports" passes filters ["Sort"] or ["imp"] but not ["sort"].
     */
    private boolean acceptViewElement(Object e, List<String> filters) {
        if(filters == null || filters.isEmpty()) {
            return true;
        } else {
            // When filters are present, callers must pass a StackElement or a ViewElement;
            // anything else throws ClassCastException.
            String title = e instanceof StackElement se ? se.title() : ((ViewElement) e).title();
            for(String filter: filters) {
                if(title.contains(filter)) {
                    return true;
                }
            }
            
            return false;
        }
    }
    
    /**
     * Returns group tree node (creates if not exists).
     */
    private ConfigCheckTree.ConfigTreeNode getCreateGroupNode(final String g, final DefaultMutableTreeNode root) {
        // Only direct children of the root are searched, so groups are one level deep.
        final Enumeration<TreeNode> ce = root.children();
        
        while (ce.hasMoreElements()) {
            TreeNode tn = ce.nextElement();
            
            if (tn instanceof ConfigCheckTree.ConfigTreeNode) {
                ConfigCheckTree.ConfigTreeNode ctn = (ConfigCheckTree.ConfigTreeNode) tn;
                
                // A folder matches when it is a ConfigTreeNode with no group of its own and its
                // user object is the very same String instance as g, because == compares
                // references. An equal string held in a different instance does not match.
                if ( (ctn.getGroup() == null) && (ctn.getUserObject() != null) && (ctn.getUserObject() == g)) {
                    return ctn;
                }
            }
        }
        
        // New folders start unchecked and hold the group name as user object, which is what the
        // lookup above matches on later calls.
        ConfigCheckTree.ConfigTreeNode gn = new ConfigCheckTree.ConfigTreeNode(this, g, false);
        
        root.add(gn);
        
        return gn;
    }
    
    private ConfigCountingTable.ConfigCountingTreeNode getCreateTableGroupNode(final String g, final DefaultMutableTreeTableNode root) {
        final Enumeration<? extends MutableTreeTableNode> ce = root.children();
        
        while (ce.hasMoreElements()) {
            MutableTreeTableNode tn = ce.nextElement();
            
            if (tn instanceof ConfigCountingTable.ConfigCountingTreeNode) {
                ConfigCountingTable.ConfigCountingTreeNode ctn = (ConfigCountingTable.ConfigCountingTreeNode) tn;
                
                if ( (ctn.getGroup() == null) && (ctn.getUserObject() != null) && (ctn.getUserObject() == g)) {
                    return ctn;
                }
            }
        }
        
        // Table folders start unselected with a count of 0.
        ConfigCountingTable.ConfigCountingTreeNode gn = new ConfigCountingTable.ConfigCountingTreeNode(this, g, false, 0);
        
        root.add(gn);
        
        return gn;
    }
    
    /**
     * Creates tree config group check.
     */
    public ConfigCheckTree.TreeConfigCheck createTreeConfigGroupCheck(final ConfigCheckTree.ConfigTreeNode n, final Map<String, ConfigGroupRenderer> grm, ConfigViewType viewType) {
        // Builds a folder's check box with text such as "Colors (2/5)" for 2 selected out of 5
        // children. Its icon comes from the renderer registered under the group name, or is a
        // generic folder icon, and it carries a tri-state mark.
        final ConfigCheckTree.TreeConfigCheck check = new ConfigCheckTree.TreeConfigCheck(n);
        
        
        
        final int selectedCount =  n.getSelectedCount();
        
        // The renderer map is keyed by the group name, which is the folder's user object as text.
        ConfigGroupRenderer gr = grm.get(n.getUserObject().toString());
        
        String text = n.getUserObject().toString() + " (" + selectedCount + "/" + n.getChildCount() + ")";
        
        // Only the GROUP_TIP view adds the renderer's tip, producing HTML with the name and count
        // in bold.
        if(viewType ==  ConfigViewType.GROUP_TIP && gr != null) {
            text = "<html><body><b>" + text + "</b> " + gr.getTip() + "</body></html>";
        }
        
        check.setText(text);
        
        if (gr != null) {
            check.setIcon(gr.getIcon());
        } else {
            check.setIcon(Icons.FOLDER_ANY);
        }
        
        // All children selected gives checked and none gives unchecked. Anything in between, such
        // as 2 of 5, gives half-selected.
        if (n.isAllChildrenSelected()) {
            check.setSelected(true);
        } else {
            if (selectedCount == 0) {
                check.setSelected(false);
            } else {
                check.setHalfSelected();
            }
        }
        
        return check;
    }
    
    /**
     * Creates tree config radio.
     */
    public ConfigRadioTree.TreeConfigRadio createTreeConfigRadio(final ConfigRadioTree.ConfigRadioTreeNode n) {
        // Reads the title and icon by calling the object's ConfigTitle and ConfigIcon methods
        // reflectively. Each must take no arguments; a failing call is printed and leaves that
        // value unset.
        ConfigRadioTree.TreeConfigRadio radio = new ConfigRadioTree.TreeConfigRadio(n);
        
        final Object o = n.getUserObject();
        final Set<Method> ml = this.getAllMethods(o.getClass());
        
        String title = null;
        Icon icon = null;
        
        // A method carrying both annotations counts only as the title. When several methods carry
        // the same annotation, the last one in getAllMethods order wins.
        for (final Method m: ml) {
            if (m.isAnnotationPresent(ConfigTitle.class)) {
                try {
                    m.setAccessible(true);
                    
                    title = m.invoke(o).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (m.isAnnotationPresent(ConfigIcon.class)) {
                try {
                    m.setAccessible(true);
                    
                    icon = (Icon) m.invoke(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        if (title != null) {
            radio.setText(title);
        }
        
        if (icon != null) {
            radio.setIcon(icon);
        }
        
        // A null value leaves the radio in its default state instead of forcing it off.
        if (n.getValue() != null) {
            radio.setSelected(n.getValue());
        }
        
        return radio;
    }
    
    
    /**
     * Creates tree config label.
     */
    public ConfigPlainTree.TreeConfigLabel createTreeConfigLabel(final ConfigPlainTree.ConfigTreeNode n) {
        // Uses the same title and icon lookup as the radio widget, with no selection state to
        // apply.
        ConfigPlainTree.TreeConfigLabel lab = new ConfigPlainTree.TreeConfigLabel(n);
        
        final Object o = n.getUserObject();
        final Set<Method> ml = this.getAllMethods(o.getClass());
        
        String title = null;
        Icon icon = null;
        
        for (final Method m: ml) {
            if (m.isAnnotationPresent(ConfigTitle.class)) {
                try {
                    m.setAccessible(true);
                    
                    title = m.invoke(o).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (m.isAnnotationPresent(ConfigIcon.class)) {
                try {
                    m.setAccessible(true);
                    
                    icon = (Icon) m.invoke(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        if (title != null) {
            lab.setText(title);
        }
        
        if (icon != null) {
            lab.setIcon(icon);
        }
        
        return lab;
    }
    
    /**
     * Creates tree config check.
     */
    public ConfigCheckTree.TreeConfigCheck createTreeConfigCheck(final ConfigCheckTree.ConfigTreeNode n, final ConfigViewType viewType) {
        // Works like the radio widget, except that the text depends on the view type; the
        // selection is copied from the node when it has a value.
        ConfigCheckTree.TreeConfigCheck check = new ConfigCheckTree.TreeConfigCheck(n);
        
        final Object o = n.getUserObject();
        // getAllMethods covers public, inherited and non-public methods, so annotated methods may
        // be private or declared in a superclass.
        final Set<Method> ml = this.getAllMethods(o.getClass());
        
        String title = null;
        Icon icon = null;
        
        for (final Method m: ml) {
            if (m.isAnnotationPresent(ConfigTitle.class)) {
                try {
                    m.setAccessible(true);
                    
                    title = m.invoke(o).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (m.isAnnotationPresent(ConfigIcon.class)) {
                try {
                    m.setAccessible(true);
                    
                    icon = (Icon) m.invoke(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        if (title != null) {
            
            // LABEL and GROUP_TIP show the bare title here; in GROUP_TIP the tip belongs to the
            // folder, as built by createTreeConfigGroupCheck.
            if((viewType == ConfigViewType.LABEL) || (viewType ==  ConfigViewType.GROUP_TIP)) {
                check.setText(title);
            } else if(viewType == ConfigViewType.LEAF_TIP){
                // LEAF_TIP adds the element's tip after the bold title only for ViewElements;
                // other objects fall back to the plain title.
                if(o instanceof ViewElement) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<html><body><b>");
                    sb.append(title);
                    sb.append("</b> ");
                    sb.append(((ViewElement) o).tip());
                    sb.append("</body></html>");
                    check.setText(sb.toString());
                } else {
                    check.setText(title);
                }
            } else if(viewType == ConfigViewType.DEVELOP) {
                // The DEVELOP view shows the bold title followed by the object's canonical class
                // name, for example "<b>Sort</b> com.x.SortElement".
                StringBuilder sb = new StringBuilder();
                sb.append("<html><body><b>");
                sb.append(title);
                sb.append("</b> ");
                sb.append(o.getClass().getCanonicalName());
                sb.append("</body></html>");
                check.setText(sb.toString());
            } else {
                check.setText(title);
            }
        }
        
        if (icon != null) {
            check.setIcon(icon);
        }
        
        if (n.getValue() != null) {
            check.setSelected(n.getValue());
        }
        
        return check;
    }
    
    
    /**
     * Creates tree config check.
     */
    public ConfigCountingTable.TreeConfigCountingCheck createTableConfigCountingCheck(final ConfigCountingTable.ConfigCountingTreeNode n, final ConfigViewType viewType) {
        // This is the table version of createTreeConfigCheck. GROUP_TIP is not special-cased here
        // and falls through to the plain title.
        ConfigCountingTable.TreeConfigCountingCheck check = new ConfigCountingTable.TreeConfigCountingCheck(n);
        
        final Object o = n.getUserObject();
        final Set<Method> ml = this.getAllMethods(o.getClass());
        
        String title = null;
        Icon icon = null;
        
        for (final Method m: ml) {
            if (m.isAnnotationPresent(ConfigTitle.class)) {
                try {
                    m.setAccessible(true);
                    
                    title = m.invoke(o).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (m.isAnnotationPresent(ConfigIcon.class)) {
                try {
                    m.setAccessible(true);
                    
                    icon = (Icon) m.invoke(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        // Without a title the check keeps whatever text its constructor gave it.
        if (title != null) {
            if(viewType == ConfigViewType.LABEL) {
                check.setText(title);
            } else if (viewType == ConfigViewType.LEAF_TIP){
                if(o instanceof ViewElement) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<html><body><b>");
                    sb.append(title);
                    sb.append("</b> ");
                    sb.append(((ViewElement) o).tip());
                    sb.append("</body></html>");
                    check.setText(sb.toString());
                } else {
                    check.setText(title);
                }
            } else if (viewType ==  ConfigViewType.DEVELOP) {
                StringBuilder sb = new StringBuilder();
                sb.append("<html><body><b>");
                sb.append(title);
                sb.append("</b> ");
                sb.append(o.getClass().getCanonicalName());
                sb.append("</body></html>");
                check.setText(sb.toString());
            } else {
                check.setText(title);
            }
        }
        
        if (icon != null) {
            check.setIcon(icon);
        }
        
        if (n.getValue() != null) {
            check.setSelected(n.getValue());
        }
        
        return check;
    }
    
    /**
     * Filtered variant: builds the same text, then highlights each filter occurrence with
     * markString whenever filters are non-empty.
     */
    public ConfigCountingTable.TreeConfigCountingCheck createTableConfigCountingCheck(final ConfigCountingTable.ConfigCountingTreeNode n, final ConfigViewType viewType, List<String> filters) {
        ConfigCountingTable.TreeConfigCountingCheck check = new ConfigCountingTable.TreeConfigCountingCheck(n);
        
        final Object o = n.getUserObject();
        final Set<Method> ml = this.getAllMethods(o.getClass());
        
        String title = null;
        Icon icon = null;
        
        for (final Method m: ml) {
            if (m.isAnnotationPresent(ConfigTitle.class)) {
                try {
                    m.setAccessible(true);
                    
                    title = m.invoke(o).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (m.isAnnotationPresent(ConfigIcon.class)) {
                try {
                    m.setAccessible(true);
                    
                    icon = (Icon) m.invoke(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        if (title != null) {
            if(viewType == ConfigViewType.LABEL) {
                // The plain title is wrapped in HTML only when there is something to highlight,
                // since Swing renders the span tags only in text that starts with <html>.
                if(filters == null || filters.isEmpty()) {
                    check.setText(title);
                } else {
                    String text = title;
                    text = "<html><body>" + text + "</body></html>";
                    text = this.markString(text, filters);
                    check.setText(text);
                }
            } else if(viewType == ConfigViewType.LEAF_TIP){
                if(o instanceof ViewElement) {
                    String text = "<html><body><b>" + title + "</b> " + ((ViewElement) o).tip() + "</body></html>";
                    
                    // Markers are searched in the whole HTML string, including the tip, not just
                    // in the title.
                    if(!(filters == null || filters.isEmpty())) {
                        text = this.markString(text, filters);
                    }
                    
                    check.setText(text);
                } else {
                    check.setText(title);
                }
            } else if(viewType ==  ConfigViewType.DEVELOP) {
                StringBuilder sb = new StringBuilder();
                sb.append("<html><body><b>");
                sb.append(title);
                sb.append("</b> ");
                sb.append(o.getClass().getCanonicalName());
                sb.append("</body></html>");
                String text = sb.toString();
                
                if(!(filters == null || filters.isEmpty())) {
                    text = this.markString(text, filters);
                }
                
                check.setText(text);
            } else {
                // Other view types show the title unmarked even when filters are set.
                check.setText(title);
            }
        }
        
        if (icon != null) {
            check.setIcon(icon);
        }
        
        if (n.getValue() != null) {
            check.setSelected(n.getValue());
        }
        
        return check;
    }
    
    /**
     * Builds the table folder check box with the same "name (selected/total)" text and tri-state
     * rule as createTreeConfigGroupCheck, but without the GROUP_TIP tip.
     */
    public ConfigCountingTable.TreeConfigCountingCheck createTableConfigCountingGroupCheck(final ConfigCountingTable.ConfigCountingTreeNode n, final Map<String, ConfigGroupRenderer> grm) {
        final ConfigCountingTable.TreeConfigCountingCheck check = new ConfigCountingTable.TreeConfigCountingCheck(n);
        
        final int selectedCount =  n.getSelectedCount();
        
        String sb = n.getUserObject().toString() + " (" + selectedCount + "/" + n.getChildCount() + ")";
        check.setText(sb);
        
        ConfigGroupRenderer gr = grm.get(n.getUserObject().toString());
        
        if (gr != null) {
            check.setIcon(gr.getIcon());
        } else {
            check.setIcon(Icons.FOLDER_ANY);
        }
        
        if (n.isAllChildrenSelected()) {
            check.setSelected(true);
        } else {
            if (selectedCount == 0) {
                check.setSelected(false);
            } else {
                check.setHalfSelected();
            }
        }
        
        return check;
    }
    
    
    /**
     * Creates tree config label.
     */
    public JLabel createTreeConfigLabel(final ConfigFieldTree.ConfigStringTreeNode n) {
        // Builds a read-only label for a string node: the ConfigTitle result, then ": ", then the
        // node's value, for example "Prefix: abc". A null value is appended as the text null.
        JLabel lab = new JLabel();
        
        final Object o = n.getUserObject();
        final Set<Method> ml = this.getAllMethods(o.getClass());
        
        String title = null;
        Icon icon = null;
        
        for (final Method m: ml) {
            if (m.isAnnotationPresent(ConfigTitle.class)) {
                try {
                    m.setAccessible(true);
                    
                    StringBuilder tb = new StringBuilder();
                    tb.append(m.invoke(o).toString());
                    tb.append(": ");
                    tb.append(n.getValue());
                    
                    title = tb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (m.isAnnotationPresent(ConfigIcon.class)) {
                try {
                    m.setAccessible(true);
                    
                    icon = (Icon) m.invoke(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        if (title != null) {
            lab.setText(title);
        }
        
        if (icon != null) {
            lab.setIcon(icon);
        }
        
        return lab;
    }
    
    /**
     * Creates string config field
     */
    public ConfigFieldTree.TreeConfigField createTreeConfigField(JTree tree, final ConfigFieldTree.ConfigStringTreeNode n) {
        // Builds the editable row. The title and icon go on the field's label, and the field
        // starts with the node's value when it is not null.
        ConfigFieldTree.TreeConfigField cf = new ConfigFieldTree.TreeConfigField(tree);
        
        final Object o = n.getUserObject();
        final Set<Method> ml = this.getAllMethods(o.getClass());
        
        String title = null;
        Icon icon = null;
        
        for (final Method m: ml) {
            if (m.isAnnotationPresent(ConfigTitle.class)) {
                try {
                    m.setAccessible(true);
                    
                    title = m.invoke(o).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (m.isAnnotationPresent(ConfigIcon.class)) {
                try {
                    m.setAccessible(true);
                    
                    icon = (Icon) m.invoke(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        if (title != null) {
            cf.getLabel().setText(title);
        }
        
        if (icon != null) {
            cf.getLabel().setIcon(icon);
        }
        
        if (n.getValue() != null) {
            cf.getField().setText(n.getValue());
        }
        
        return cf;
    }
    
    /**
     * Wraps every occurrence of each marker in a span with a yellow background. Matching is
     * case-sensitive, and markers are applied one after another to the growing text.
     */
    private String markString(String text, List<String> markers) {
        for(String marker: markers) {
            int fromIndex = 0;
            // Example: with text "<html><body>Sort all</body></html>" and marker "Sort", the match
            // is found at index 12. The text becomes the prefix, then the span, then "
            // all</body></html>", and the search resumed after the span finds nothing, so the loop
            // ends.
            while(fromIndex < (text.length()-1) && text.indexOf(marker, fromIndex) > -1) {
                int index = text.indexOf(marker, fromIndex);
                String marked = "<span style=\"background-color: #FFFF00\">" + marker + "</span>";
                text = text.substring(0, index) + marked + text.substring(index+marker.length());
                // Resuming after the closing tag means neither the marker copy nor the tags are
                // searched again.
                fromIndex = index + marked.length();
            }
        }
        return text;
    }
    
    /**
     * Returns the first readable BooleanConfig field parsed with Boolean.valueOf, so only the text
     * "true", in any case, gives true. If no field is annotated or every read fails, the result is
     * false.
     */
    private Boolean getBoolean(final Object o) {
        // FieldUtils.getAllFields includes inherited fields, walking up from the runtime class.
        final Field[] fl = (Field[]) FieldUtils.getAllFields(o.getClass());
        
        for (final Field f: fl) {
            if (f.isAnnotationPresent(BooleanConfig.class)) {
                f.setAccessible(true);
                
                try {
                    return Boolean.valueOf(f.get(o).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        return false;
    }
    
    /**
     * Returns the first readable StringConfig field's value as text. A null field gives "", while
     * a null result means no such field was read.
     */
    private String getString(final Object o) {
        final Field[] fl = (Field[]) FieldUtils.getAllFields(o.getClass());
        
        for (final Field f: fl) {
            if (f.isAnnotationPresent(StringConfig.class)) {
                f.setAccessible(true);
                
                try {
                    Object val = f.get(o);
                    if(val == null) {
                        return "";
                    } else {
                        return String.valueOf(val);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        return null;
    }
    
    /**
     * Loads value from properties as Integer.
     * 
     */
    private void loadAsInteger(final Object o, final Field f) {
        // Looks up the value stored under the class name plus field name. A missing key leaves the
        // field as it is, and text that is not an integer is printed and ignored.
        final String key = this.createKey(o, f);
        final String value = this.properties.getProperty(key);
        
        if(value != null) {
            try {
                f.setAccessible(true);
                f.set(o, Integer.valueOf(value));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Uses getDeclaredMethods of the runtime class only, so a ConfigGroup method inherited from a
     * superclass is not seen. No setAccessible call is made, so a method this class cannot access
     * throws and is printed; the first method that returns successfully gives the group.
     */
    private String loadGroup(final Object o) {
        final Method[] ml = o.getClass().getDeclaredMethods();
        
        for (final Method m: ml) {
            if (m.isAnnotationPresent(ConfigGroup.class)) {
                try {
                    return m.invoke(o).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        return null;
    }
    
    private String createKey(final Object o, final Field f) {
        // Keys look like com.x.Opts.enabled. Nested classes use dots in canonical names, and
        // classes without a canonical name, such as anonymous ones, give keys that start with
        // null.
        return o.getClass().getCanonicalName() + "." + f.getName();
    }
    
    /**
     * Collects the public methods from getMethods plus the declared non-public methods of the
     * class and each superclass. A non-public method is kept only when nothing already collected
     * overrides it, and interfaces contribute only their public methods.
     */
    public Set<Method> getAllMethods(final Class<?> cl) {
        // add all public methods including inherited ones
        Set<Method> methods = new LinkedHashSet<>();
        Collections.addAll(methods, cl.getMethods());
        
        // Maps method signatures to the packages they were declared in; pkgIndependent marks
        // signatures that need no further tracking.
        Map<Object,Set<Package>> types = new HashMap<>();
        // The shared empty set works as a sentinel compared by reference below. That identity
        // check must stay ahead of pkg.add, because the empty set cannot be modified.
        Set<Package> pkgIndependent = Collections.emptySet();
        
        for (Method m: methods)
            types.put(methodKey(m), pkgIndependent);
        
        // Iterate over all super types, including this type
        for(Class<?> current = cl; current != null;  current = current.getSuperclass()) {
            for(Method m: current.getDeclaredMethods()) {
                int mod = m.getModifiers();
                int access = mod & (Modifier.PUBLIC | Modifier.PROTECTED | Modifier.PRIVATE);
                
                // Static methods are kept from every class in the chain because they hide rather
                // than override. The LinkedHashSet drops the copy already added through
                // getMethods, since Method equality covers the declaring class, name and types.
                if(Modifier.isStatic(mod)) {
                    methods.add(m);
                    continue;
                    }
                
                switch(access) {
                    // public methods were already added
                    case Modifier.PUBLIC: 
                        continue;
                        
                        // mark protected signatures as package independent
                    case Modifier.PROTECTED:
                        // putIfAbsent returns non-null when the signature is already known from a
                        // method met earlier, which lies lower in the hierarchy and therefore
                        // overrides this one, so this one is skipped.
                        if(types.putIfAbsent(methodKey(m), pkgIndependent) != null) continue;
                        methods.add(m);
                        continue;
                    // Example for private and package-private methods: if B extends A, both are in
                    // package p, and each declares void f(), then B.f is met first and records p,
                    // so A.f is skipped. If A is in package q instead, q is new and A.f is kept
                    // too, as it is not overridden across packages.
                    default:
                        break;
                }
                
                // look-up the associated package occurrences
                Set<Package> pkg = types.computeIfAbsent(methodKey(m), k -> new HashSet<>());
                // stop if the method or any overriding method has been encountered already
                if(pkg == pkgIndependent || !pkg.add(current.getPackage())) continue;
                
                // nothing encountered yet
                methods.add(m);
            }
        }
        
        // The order is public methods first, then declared ones from the class upward, which sets
        // the last-one-wins order of the title and icon loops.
        return methods;
    }
    
    private Object methodKey(Method m) {
        // The key is a two-element list of name and MethodType, so two methods match when their
        // name, return type and parameter types are all equal, whatever class declares them.
        return Arrays.asList(m.getName(), MethodType.methodType(m.getReturnType(), m.getParameterTypes()));
    }
    
    /**
     * Returns ConfigConfigHolder.
     * 
     */
    protected ConfigConfigHolder getConfigs() {
        return this.configHolder;
    }
    
    
    /**
     * Returns the parent when there is one and this instance has no properties file at its load
     * path, otherwise this. Unlike the save and load methods, it ignores the isUseProjectConfig
     * switch.
     */
    public ConfigContent getConfigContent() {
        if(parent != null && !this.propertiesExists()) {
            return parent;
        } else {
            return this;
        }
    }
    
    /**
     * Saves boolean value.
     */
    public void saveBoolean(final Object o, final boolean value) {
        // As in save and load, the parent takes over when project configuration is off or when
        // this instance has no properties file of its own.
        if((parent instanceof AppServiceContent && !parent.getConfigs().isUseProjectConfig())
                || (parent != null && !this.propertiesExists())) {
            parent.saveBoolean(o, value);
        } else {
            // Sets every BooleanConfig field of the object, inherited ones included, to the value
            // and stores each one in the in-memory properties; nothing reaches disk until
            // saveConfig runs.
            final Field[] fl = (Field[]) FieldUtils.getAllFields(o.getClass());
            
            for (final Field f: fl) {
                if (f.isAnnotationPresent(BooleanConfig.class)) {
                    f.setAccessible(true);
                    
                    try {
                        f.set(o, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                    this.saveValue(o, f);
                }
            }
        }
    }
    
    /**
     * Saves string value.
     */
    public void saveString(final Object o, final String value) {
        // Uses the same delegation as saveBoolean, then sets and stores every StringConfig field.
        // A null value is written to the field, but because saveValue skips nulls, the property
        // keeps its old text.
        if((parent instanceof AppServiceContent && !parent.getConfigs().isUseProjectConfig())
                || (parent != null && !this.propertiesExists())) {
            parent.saveString(o, value);
        } else {
            final Field[] fl =(Field[]) FieldUtils.getAllFields(o.getClass());
            
            for (final Field f: fl) {
                if (f.isAnnotationPresent(StringConfig.class)) {
                    f.setAccessible(true);
                    
                    try {
                        f.set(o, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                    this.saveValue(o, f);
                }
            }
        }
    }
    
    /**
     * Save config object with boolean, string and integer annotation.
     */
    public void save(final Object o) {
        // Stores the current values of all annotated fields without changing them, after testing
        // the two delegation cases one after the other.
        if(parent instanceof AppServiceContent && !parent.getConfigs().isUseProjectConfig()) {
            parent.save(o);
        } else {
            if(parent != null && !this.propertiesExists()) {
                parent.save(o);
            } else {
                final Field[] fl =(Field[]) FieldUtils.getAllFields(o.getClass());
                
                for (final Field f: fl) {
                    if (f.isAnnotationPresent(BooleanConfig.class) ||
                        f.isAnnotationPresent(StringConfig.class) ||
                        f.isAnnotationPresent(IntegerConfig.class)) {
                        this.saveValue(o, f);
                    }
                }
            }
        }
    }
    
    /**
     * Save config object with boolean, string and integer annotation.
     */
    public void save(final Object o, boolean noNeedSave) {
        // When delegating, the single-argument save is called, so noNeedSave is not passed on to
        // the parent.
        if(parent instanceof AppServiceContent && !parent.getConfigs().isUseProjectConfig()) {
            parent.save(o);
        } else {
            if(parent != null && !this.propertiesExists()) {
                parent.save(o);
            } else {
                final Field[] fl =(Field[]) FieldUtils.getAllFields(o.getClass());
                
                for (final Field f: fl) {
                    if (f.isAnnotationPresent(BooleanConfig.class) ||
                        f.isAnnotationPresent(StringConfig.class) ||
                        f.isAnnotationPresent(IntegerConfig.class)) {
                        // noNeedSave is handed on to SelectiveRetentionProperties.setProperty,
                        // which decides its effect.
                        this.saveValue(o, f, noNeedSave);
                    }
                }
            }
        }
    }
    
    /**
     * Load boolean, string and integer config.
     */
    protected void load(final Object o) {
        // Writes the stored values into each annotated field by type. A field with several
        // annotations is handled only by the first matching branch, checked in the order Boolean,
        // String, Integer.
        if(parent instanceof AppServiceContent && !parent.getConfigs().isUseProjectConfig()) {
            parent.load(o);
        } else {
            if(parent != null && !this.propertiesExists()) {
                parent.load(o);
            } else {
                final Field[] fl =(Field[]) FieldUtils.getAllFields(o.getClass());
                
                for (final Field f: fl) {
                    // loadAsBoolean and its siblings read this.properties directly, so it must be
                    // non-null by this point.
                    if (f.isAnnotationPresent(BooleanConfig.class)) {
                        this.loadAsBoolean(o, f);
                    } else if (f.isAnnotationPresent(StringConfig.class)) {
                        this.loadAsString(o, f);
                    } else if (f.isAnnotationPresent(IntegerConfig.class)) {
                        this.loadAsInteger(o, f);
                    }
                }
            }
        }
    }
    
    /**
     * Writes the in-memory properties to every save path of the distribution; without a
     * distribution nothing is written.
     */
    public void saveConfig() {
        if(parent instanceof AppServiceContent && !parent.getConfigs().isUseProjectConfig()) {
            parent.saveConfig();
        } else {
            if(parent != null && !this.propertiesExists()) {
                parent.saveConfig();
            } else {
                if(this.distribution == null) {
                    return;
                }
                
                Set<String> ps = this.distribution.getSaveConfigPathes();
                
                for(String p: ps) {
                    final Path path = FileSystems.getDefault().getPath(p + PROPERTIES_FILE_NAME);
                    
                    if(!path.toFile().exists()) {
                        try {
                            File fs = new File(p + PROPERTIES_FILE_NAME);
                            boolean cd = fs.getParentFile().mkdirs();
                            boolean cf = fs.createNewFile();
                            
                            // An error is printed only when neither the directories nor the file
                            // could be created. mkdirs returning false because the directory
                            // already exists still counts as success when the file is created.
                            if(!cf && !cd) {
                                throw new IOException("Can't create file/dir");
                            }
                        } catch(IOException ioe) {
                            ioe.printStackTrace();
                        }
                    }
                    
                    try {
                        // Hands the file, the current properties and a header line with the
                        // current time to PropertiesUtils.mergeWithFile. A failure on one path is
                        // printed, and the remaining paths are still processed.
                        PropertiesUtils.mergeWithFile(
                        new File(p + PROPERTIES_FILE_NAME),
                        this.properties,
                        "# changed at " + new java.util.Date(System.currentTimeMillis()));
                    } catch(IOException ee) {
                        ee.printStackTrace();
                    }
                }
            }
        }
    }
    
    /**
     * Setting properties to null is what lets loadConfig pass its early return and read the file
     * again.
     */
    public void reloadConfig() {
        this.properties = null;
        this.loadConfig();
    }
    
    protected void loadConfig() {
        if(parent instanceof AppServiceContent && !parent.getConfigs().isUseProjectConfig()) {
            parent.loadConfig();
        } else {
            if(parent != null && !this.propertiesExists()) {
                parent.loadConfig();
            } else {
                // The field starts as an empty instance and saveValue may also create one. The
                // file is therefore read only while properties is null, which reloadConfig
                // arranges; otherwise the in-memory values are kept.
                if(this.properties != null) {
                    return;
                }
                
                if(this.distribution == null) {
                    return;
                }
                
                // Loading uses the single path from getLoadConfigPath, while saving writes to
                // every save path.
                final String path = this.distribution.getLoadConfigPath() + PROPERTIES_FILE_NAME;
                
                // A missing file is created empty first, so the read below finds an empty file
                // rather than failing.
                if(!FileSystems.getDefault().getPath(path).toFile().exists()) {
                    try {
                        File fs = new File(path);
                        boolean cd = fs.getParentFile().mkdirs();
                        boolean cf = fs.createNewFile();
                        
                        if(!cf && !cd) {
                            throw new IOException("Can't create file/dir");
                        }
                    } catch(IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
                
                try (
                InputStreamReader reader =
                new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                    // A fresh instance is assigned before load, so a read error part-way leaves
                    // partial values, while failing to open the file leaves properties null.
                    this.properties = new SelectiveRetentionProperties();
                    this.properties.load(reader);
                    
                } catch(IOException ee) {
                    ee.printStackTrace();
                }
            }
        }
    }
    
    /**
     * add config profile provider
     */
    public void addConfigProfileProvider(ConfigProfileProvider cpp) {
        // Profiles are copied once, at registration. Profiles the provider returns later are not
        // picked up, and the provider itself is only kept in cpps.
        this.cpps.add(cpp);
        this.cps.addAll(cpp.getConfigProfiles());
    }
    
    /**
     * Get all config profiles
     */
    public Set<ConfigProfile> getConfigProfiles() {
        // Returns the live set, so changes made by callers show up in this instance.
        return this.cps;
    }
    
    /**
     * Get all config plugins profiles
     */
    public Set<PluginConfigProfile> getPluginConfigProfiles() {
        // Builds a new set on every call, holding only the PluginConfigProfile entries.
        Set<PluginConfigProfile> pps = new HashSet<>();
        
        this.cps.stream()
        .filter(p -> p instanceof PluginConfigProfile)
        .forEach(p -> {pps.add((PluginConfigProfile)p);});
        
        return pps;
    }
    
    /**
     * Every id in Plugins.PLUGINS is enabled when the profile lists it and disabled otherwise, so
     * plugins the profile omits are switched off. Ids that PluginId.findId cannot resolve are
     * skipped.
     */
    public void activatePlugins(PluginConfigProfile profile) {
        Plugins.PLUGINS.forEach(ps -> {
            if(profile.plugins().contains(ps)) {
                PluginId id = PluginId.findId(ps);
                if(id != null) {
                    PluginManager.getInstance().enablePlugin(id);
                }
            } else {
                PluginId id = PluginId.findId(ps);
                if(id != null) {
                    PluginManagerCore.disablePlugin(id);
                }
            }
        });
    }
    
    /**
     * Find config profile by object class.
     */
    public ConfigProfile getConfigProfile(Class<? extends ConfigProfile> cpc) {
        // Returns the first profile that is an instance of cpc, subclasses included, or null when
        // none is. With several matches, the HashSet order decides which one is returned.
        for(ConfigProfile cp: this.cps) {
            if(cpc.isInstance(cp)) {
                return cp;
            }
        }
        return null;
    }
    
    /**
     * Actualize config profiles for given project
     */
    public void actualizeForProject(Project project) {
        // Points every registered profile at the given project.
        for(ConfigProfile cp: this.cps) {
            cp.setProject(project);
        }
    }
    
    //***************************************************************************************************************** 
    
    private boolean propertiesExists() {
        // Returns false without a distribution or when building the path throws. Otherwise it is
        // true exactly when the file exists at the load path, which is the test every delegating
        // method uses.
        if(this.distribution == null) {
            return false;
        }
        
        try {
            final Path path2 = FileSystems.getDefault().getPath(this.distribution.getLoadConfigPath() + PROPERTIES_FILE_NAME);
            return path2.toFile().exists();
        } catch(Exception e) { e.printStackTrace(); }
        
        return false;
    }
    
    /**
     * Stores the field's current value as text under its key. Null values are skipped, leaving any
     * earlier value for that key in place, and properties is created on demand.
     */
    private void saveValue(final Object o, final Field f) {
        try {
            f.setAccessible(true);
            final Object value = f.get(o);
            if(value != null) {
                final String key = this.createKey(o, f);
                if(this.properties == null) {
                    this.properties = new SelectiveRetentionProperties();
                }
                this.properties.setProperty(key, value.toString());
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void saveValue(final Object o, final Field f, final boolean noNeedSave) {
        try {
            String key = "";
            f.setAccessible(true);
            final Object value = f.get(o);
            if(value != null) {
                key = this.createKey(o, f);
                if(this.properties == null) {
                    this.properties = new SelectiveRetentionProperties();
                }
                // Works the same as the two-argument saveValue, except that noNeedSave is passed
                // to setProperty.
                this.properties.setProperty(key, value.toString(), noNeedSave);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void loadAsBoolean(final Object o, final Field f) {
        final String key = this.createKey(o, f);
        // properties must be non-null here. A missing key leaves the field unchanged, and any text
        // other than true, in any case, sets false.
        final String value = this.properties.getProperty(key);
        
        if(value != null) {
            try {
                f.setAccessible(true);
                f.set(o, Boolean.valueOf(value));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Copies the stored text into the field as it is; a missing key leaves the field unchanged.
     */
    private void loadAsString(final Object o, final Field f) {
        final String key = this.createKey(o, f);
        final String value = this.properties.getProperty(key);
        
        if(value != null) {
            try {
                f.setAccessible(true);
                f.set(o, value);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
