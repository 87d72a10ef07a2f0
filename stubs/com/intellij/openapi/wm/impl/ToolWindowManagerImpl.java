// Stand-in for IntelliJ IDEA: com.intellij.openapi.wm.impl.ToolWindowManagerImpl.
package com.intellij.openapi.wm.impl;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.IconLoader;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowFactory;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.standin.ExtensionBean;
import com.intellij.standin.StandInApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

/**
 * The tool windows of a project: one per com.intellij.toolWindow extension of plugin.xml (id,
 * factoryClass, anchor, icon, canCloseContents). A window's content is built by its factory the
 * first time it is shown or activated; a run can ask for that with
 * {@link ToolWindowImpl#ensureContentCreated()} and put {@link ToolWindow#getComponent()} in a frame.
 */
public class ToolWindowManagerImpl extends ToolWindowManager {
    private final Project project;
    private final Map<String, ToolWindowImpl> windows = new LinkedHashMap<>();

    public ToolWindowManagerImpl(Project project) {
        this.project = project;
        // Every extension gets a window, with no shouldBeAvailable or isApplicable check of its
        // factory, whereas the IDE makes that check before it registers one.
        for (ExtensionBean bean : StandInApplication.getInstance().getExtensionBeans("com.intellij.toolWindow")) {
            String id = bean.attribute("id");
            ClassLoader loader = loaderOf(bean);
            windows.put(id, new ToolWindowImpl(project, id, bean.attribute("anchor"), icon(bean, loader),
                    Boolean.parseBoolean(bean.attribute("canCloseContents")), () -> (ToolWindowFactory) bean.getInstance()));
        }
    }

    @Override
    public synchronized ToolWindow getToolWindow(String id) {
        return windows.get(id);
    }

    @Override
    public synchronized String[] getToolWindowIds() {
        return windows.keySet().toArray(new String[0]);
    }

    /** The registered tool windows, in plugin.xml order. */
    public synchronized List<ToolWindowImpl> getToolWindows() {
        return new ArrayList<>(windows.values());
    }

    /** Shows the tool window of that id, building its content on first show; unknown ids do nothing. */
    public void showToolWindow(String id) {
        ToolWindowImpl w;
        synchronized (this) {
            w = windows.get(id);
        }
        if (w != null) {
            w.show();
        }
    }

    @Override
    public void invokeLater(Runnable runnable) {
        ApplicationManager.getApplication().invokeLater(runnable);
    }

    public Project getProject() {
        return project;
    }

    private static ClassLoader loaderOf(ExtensionBean bean) {
        String cls = bean.implementationClass();
        try {
            if (cls != null) {
                return Class.forName(cls, false, ToolWindowManagerImpl.class.getClassLoader()).getClassLoader();
            }
        } catch (ClassNotFoundException e) {
            // the factory's own error shows when its content is built
        }
        return ToolWindowManagerImpl.class.getClassLoader();
    }

    /**
     * The icon attribute: a resource path ("/icons/x.svg") or a constant such as
     * "com.obriro.elements.utils.Icons.PANEL" or "AllIcons.Toolwindows.X" (nested classes allowed).
     */
    private static Icon icon(ExtensionBean bean, ClassLoader loader) {
        String value = bean.attribute("icon");
        if (value == null || value.isEmpty()) {
            return null;
        }
        if (value.startsWith("/")) {
            String cls = bean.implementationClass();
            try {
                return IconLoader.getIcon(value, cls != null ? Class.forName(cls, false, loader) : ToolWindowManagerImpl.class);
            } catch (ClassNotFoundException e) {
                return IconLoader.getIcon(value, ToolWindowManagerImpl.class);
            }
        }
        String name = value.startsWith("AllIcons.") ? "com.intellij.icons." + value : value;
        int dot = name.lastIndexOf('.');
        String owner = name.substring(0, dot);
        String field = name.substring(dot + 1);
        while (true) {
            try {
                Object icon = Class.forName(owner, true, loader).getField(field).get(null);
                return icon instanceof Icon i ? i : null;
            } catch (ClassNotFoundException e) {
                int d = owner.lastIndexOf('.');
                if (d < 0) {
                    return null;
                }
                owner = owner.substring(0, d) + "$" + owner.substring(d + 1);
                if (owner.indexOf('.') < 0) {
                    return null;
                }
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
