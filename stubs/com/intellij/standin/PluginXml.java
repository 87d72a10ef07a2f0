// Part of the IntelliJ IDEA stand-in: reads a plugin.xml and registers all of it with the application.
package com.intellij.standin;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.PluginNode;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.IconLoader;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Loads a plugin descriptor as the IDE does: the plugin is installed under its id; a required
 * dependency that is not installed and enabled stops the load; an optional one loads its
 * config-file only when present. Services, extension points, extensions and actions are
 * registered with the application.
 */
public final class PluginXml {
    private final ClassLoader loader;
    private String pluginId;

    private PluginXml(ClassLoader loader) {
        this.loader = loader;
    }

    /** Loads META-INF/&lt;name&gt; from the class loader; returns the plugin's id. */
    public static String load(String name, ClassLoader loader) {
        PluginXml x = new PluginXml(loader);
        Element root = x.read(name);
        x.pluginId = text(root, "id");
        PluginNode node = new PluginNode(PluginId.getId(x.pluginId), text(root, "name"));
        List<Element> optional = new ArrayList<>();
        for (Element d : children(root, "depends")) {
            String dep = d.getTextContent().trim();
            boolean isOptional = "true".equals(d.getAttribute("optional"));
            node.addDependency(dep, isOptional);
            if (isOptional) {
                optional.add(d);
            } else if (!installedAndEnabled(dep)) {
                throw new IllegalStateException("Plugin " + x.pluginId + " requires " + dep + ", which is not installed");
            }
        }
        PluginManagerCore.install(node);
        x.register(root);
        for (Element d : optional) {
            if (installedAndEnabled(d.getTextContent().trim()) && !d.getAttribute("config-file").isEmpty()) {
                x.register(x.read(d.getAttribute("config-file")));
            }
        }
        return x.pluginId;
    }

    private static boolean installedAndEnabled(String id) {
        PluginId pid = PluginId.findId(id);
        return pid != null && PluginManagerCore.getPlugin(pid) != null && !PluginManagerCore.isDisabled(pid);
    }

    private Element read(String name) {
        URL url = loader.getResource("META-INF/" + name);
        if (url == null) {
            throw new IllegalStateException("No META-INF/" + name + " on the class path");
        }
        try (InputStream in = url.openStream()) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + url, e);
        }
    }

    private void register(Element root) {
        StandInApplication app = StandInApplication.getInstance();
        for (Element points : children(root, "extensionPoints")) {
            for (Element p : children(points, "extensionPoint")) {
                String qn = p.hasAttribute("qualifiedName") ? p.getAttribute("qualifiedName") : pluginId + "." + p.getAttribute("name");
                // The area attribute is ignored, so project-level points are declared on the
                // application. IntelliJ IDEA keeps such points per project.
                app.declareExtensionPoint(qn, p.hasAttribute("interface") ? p.getAttribute("interface") : p.getAttribute("beanClass"));
            }
        }
        for (Element ext : children(root, "extensions")) {
            String ns = ext.hasAttribute("defaultExtensionNs") ? ext.getAttribute("defaultExtensionNs") : ext.getAttribute("xmlns");
            for (Element e : children(ext, null)) {
                Map<String, String> attributes = attributes(e);
                switch (e.getTagName()) {
                    // Only serviceImplementation is read. The testServiceImplementation and
                    // headlessImplementation attributes, which IntelliJ IDEA uses in tests and
                    // headless runs, are ignored here.
                    case "applicationService" -> app.registerService(serviceKey(attributes), attributes.get("serviceImplementation"));
                    case "projectService" -> app.registerProjectService(serviceKey(attributes), attributes.get("serviceImplementation"));
                    default -> app.addExtension(ns + "." + e.getTagName(), new ExtensionBean(pluginId, attributes, loader));
                }
            }
        }
        for (Element actions : children(root, "actions")) {
            for (Element a : children(actions, null)) {
                action(a, null);
            }
        }
    }

    private static String serviceKey(Map<String, String> attributes) {
        return attributes.getOrDefault("serviceInterface", attributes.get("serviceImplementation"));
    }

    /** Registers an action, group, reference or separator, adding it to the enclosing group. */
    private void action(Element e, DefaultActionGroup parent) {
        ActionManager am = ActionManager.getInstance();
        String id = e.getAttribute("id");
        switch (e.getTagName()) {
            // Only add-to-group children of an action are read. Keyboard-shortcut children, which
            // IntelliJ IDEA adds to the keymap, are skipped here.
            case "action" -> {
                am.registerAction(id, () -> create(e));
                if (parent != null) {
                    parent.add(am.getAction(id));
                }
                addToGroups(e, id);
            }
            case "group" -> {
                DefaultActionGroup group = e.hasAttribute("class") ? (DefaultActionGroup) create(e) : new DefaultActionGroup();
                present(group.getTemplatePresentation(), e);
                group.setPopup("true".equals(e.getAttribute("popup")));
                am.registerAction(id, group);
                for (Element c : children(e, null)) {
                    action(c, group);
                }
                if (parent != null) {
                    parent.add(group);
                }
                addToGroups(e, id);
            }
            case "reference" -> {
                AnAction ref = am.getAction(e.hasAttribute("ref") ? e.getAttribute("ref") : id);
                if (parent != null && ref != null) {
                    parent.add(ref);
                }
            }
            case "separator" -> {
                if (parent != null) {
                    parent.addSeparator();
                }
            }
            default -> {
            }
        }
    }

    private void addToGroups(Element e, String id) {
        for (Element add : children(e, "add-to-group")) {
            if (ActionManager.getInstance().getAction(add.getAttribute("group-id")) instanceof DefaultActionGroup g) {
                // The action is always appended at the end of the group. The anchor and
                // relative-to-action attributes, which IntelliJ IDEA uses to place it first, last,
                // before or after another action, are ignored.
                g.add(ActionManager.getInstance().getAction(id));
            }
        }
    }

    private AnAction create(Element e) {
        try {
            Constructor<?> c = Class.forName(e.getAttribute("class"), true, loader).getDeclaredConstructor();
            c.setAccessible(true);
            AnAction a = (AnAction) c.newInstance();
            present(a.getTemplatePresentation(), e);
            return a;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create action " + e.getAttribute("class"), ex);
        }
    }

    private void present(Presentation p, Element e) {
        // Text and description come only from attributes. IntelliJ IDEA also takes them from the
        // plugin's resource bundle by the action's id when the attributes are absent.
        if (e.hasAttribute("text")) {
            p.setText(e.getAttribute("text"));
        }
        if (e.hasAttribute("description")) {
            p.setDescription(e.getAttribute("description"));
        }
        if (e.hasAttribute("icon")) {
            p.setIcon(icon(e.getAttribute("icon")));
        }
    }

    /** An icon attribute: a resource path, or a static Icon field named Class.FIELD. */
    private Icon icon(String value) {
        if (value.startsWith("/")) {
            return IconLoader.getIcon(value, getClass());
        }
        int dot = value.lastIndexOf('.');
        try {
            return (Icon) Class.forName(value.substring(0, dot), true, loader).getField(value.substring(dot + 1)).get(null);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("No icon " + value, ex);
        }
    }

    private static Map<String, String> attributes(Element e) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < e.getAttributes().getLength(); i++) {
            Node a = e.getAttributes().item(i);
            m.put(a.getNodeName(), a.getNodeValue());
        }
        return m;
    }

    private static List<Element> children(Element e, String tag) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element c && (tag == null || c.getTagName().equals(tag))) {
                l.add(c);
            }
        }
        return l;
    }

    private static String text(Element root, String tag) {
        List<Element> l = children(root, tag);
        return l.isEmpty() ? null : l.get(0).getTextContent().trim();
    }
}
