// Part of the IntelliJ IDEA stand-in: the application, with its services, extension points and threads.
package com.intellij.standin;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

/**
 * The one application of a run. Platform services are the stand-in's own classes; plugin.xml adds
 * the plugin's services, extension points and extensions. UI work runs on the Swing event thread,
 * background work on AppExecutorUtil's pool.
 */
public final class StandInApplication extends ComponentContainer implements Application {
    /** Extension points of the platform that plugin.xml files extend. */
    public static final List<String> PLATFORM_EXTENSION_POINTS = List.of(
            "com.intellij.postStartupActivity", "com.intellij.toolWindow", "com.intellij.fileEditorProvider",
            "com.intellij.codeInsight.lineMarkerProvider", "com.intellij.completion.contributor",
            "com.intellij.psi.referenceContributor", "com.intellij.projectConfigurable",
            "com.intellij.applicationConfigurable", "com.intellij.notificationGroup");
    private static final List<String> PLATFORM_SERVICES = List.of(
            "com.intellij.openapi.actionSystem.ActionManager", "com.intellij.openapi.editor.EditorFactory",
            "com.intellij.openapi.editor.colors.EditorColorsManager", "com.intellij.openapi.fileEditor.FileDocumentManager",
            "com.intellij.notification.NotificationGroupManager", "com.intellij.ide.ui.LafManager",
            "com.intellij.openapi.ui.popup.JBPopupFactory", "com.intellij.ui.content.ContentFactory",
            "com.intellij.diff.comparison.ComparisonManager");
    private static volatile StandInApplication instance;

    private final Map<String, String> points = new LinkedHashMap<>();
    private final Map<String, List<ExtensionBean>> extensions = new LinkedHashMap<>();
    private final Map<String, String> projectServices = new LinkedHashMap<>();
    private final List<Project> openProjects = new CopyOnWriteArrayList<>();
    private final AtomicInteger restarts = new AtomicInteger();
    private Project defaultProject;

    private StandInApplication() {
        PLATFORM_SERVICES.forEach(s -> registerService(s, s));
        // Only the listed points are declared for the platform. Any other platform point that
        // IntelliJ IDEA knows is missing here, so asking for its extensions throws.
        PLATFORM_EXTENSION_POINTS.forEach(p -> points.put(p, null));
    }

    public static StandInApplication getInstance() {
        if (instance == null) {
            synchronized (StandInApplication.class) {
                if (instance == null) {
                    instance = new StandInApplication();
                }
            }
        }
        return instance;
    }

    @Override
    protected Object[] constructorArguments() {
        return new Object[0];
    }

    public synchronized void declareExtensionPoint(String qualifiedName, String type) {
        points.put(qualifiedName, type);
    }

    public synchronized void addExtension(String qualifiedName, ExtensionBean bean) {
        extensions.computeIfAbsent(qualifiedName, k -> new ArrayList<>()).add(bean);
    }

    /** Throws when no loaded plugin (nor the platform) declares the point, as the IDE does. */
    public synchronized List<ExtensionBean> getExtensionBeans(String qualifiedName) {
        if (!points.containsKey(qualifiedName)) {
            throw new IllegalArgumentException("Missing extension point: " + qualifiedName);
        }
        // Extensions come back in registration order. The order attribute (first, last, before or
        // after an id), which IntelliJ IDEA applies, is ignored here.
        return List.copyOf(extensions.getOrDefault(qualifiedName, List.of()));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getExtensionList(String qualifiedName) {
        List<T> list = new ArrayList<>();
        for (ExtensionBean b : getExtensionBeans(qualifiedName)) {
            list.add((T) b.getInstance());
        }
        return list;
    }

    /** Registers a project-level service for every project opened later. */
    public synchronized void registerProjectService(String key, String implementation) {
        projectServices.put(key, implementation);
    }

    synchronized Map<String, String> projectServices() {
        return new LinkedHashMap<>(projectServices);
    }

    public synchronized Project getDefaultProject() {
        if (defaultProject == null) {
            defaultProject = new StandInProject("Default (Template) Project", null);
        }
        return defaultProject;
    }

    public List<Project> getOpenProjects() {
        return List.copyOf(openProjects);
    }

    /** Opens a project over a folder, with no modules yet. */
    public StandInProject newProject(String name, File dir) {
        StandInProject p = new StandInProject(name, dir);
        openProjects.add(p);
        return p;
    }

    void closed(Project project) {
        openProjects.remove(project);
    }

    @Override
    public void invokeLater(Runnable runnable) {
        SwingUtilities.invokeLater(runnable);
    }

    @Override
    public void invokeLater(Runnable runnable, ModalityState state) {
        // The modality state is ignored, so the runnable is queued at once, unlike IntelliJ IDEA,
        // where it waits until that modality state is current.
        invokeLater(runnable);
    }

    @Override
    public void invokeAndWait(Runnable runnable) {
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    @Override
    public boolean isDispatchThread() {
        return SwingUtilities.isEventDispatchThread();
    }

    @Override
    public Future<?> executeOnPooledThread(Runnable action) {
        return AppExecutorUtil.getAppExecutorService().submit(action);
    }

    @Override
    public boolean isUnitTestMode() {
        return Boolean.getBoolean("idea.is.unit.test");
    }

    @Override
    public boolean isHeadlessEnvironment() {
        return java.awt.GraphicsEnvironment.isHeadless();
    }

    /** The stand-in does not restart; it counts the requests. */
    @Override
    public void restart() {
        restarts.incrementAndGet();
    }

    public int getRestartRequests() {
        return restarts.get();
    }

    /**
     * Waits until the pooled threads and the UI queue have nothing left to run, so a run can read
     * what the plug-in made of its last events.
     */
    public void waitForIdle() {
        int quiet = 0;
        while (quiet < 3) {
            invokeAndWait(() -> {
            });
            if (AppExecutorUtil.isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
