// Part of the IntelliJ IDEA stand-in: plays the IDE, loading the plug-in and opening projects.
package com.intellij.standin;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.PluginNode;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.module.JavaModuleType;
import com.intellij.openapi.module.ModuleType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.startup.ProjectActivity;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import javax.swing.JFrame;
import javax.swing.JPanel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The IDE of a run. start() installs the host's own plugins (the platform, Java, Kotlin, Python,
 * JavaScript and GigaCode support that the stand-in provides) and loads META-INF/plugin.xml from the
 * class path; openProject opens a folder as a project with one module, lets the caller build the
 * PSI of its files, and runs the startup activities as the IDE does after opening a project.
 */
public final class StandInIde {
    /** The plugins of the host, installed and enabled at start. */
    public static final List<String> HOST_PLUGINS = List.of("com.intellij.modules.platform", "com.intellij.java",
            "org.jetbrains.kotlin", "PythonCore", "com.obriro.javascript", "com.sberworks.sberai.jarvis");
    private static StandInIde instance;

    private final String pluginId;

    private StandInIde(String pluginId) {
        this.pluginId = pluginId;
    }

    /** Starts the IDE once per run; later calls give the same one. */
    public static synchronized StandInIde start() {
        if (instance == null) {
            HOST_PLUGINS.forEach(id -> PluginManagerCore.install(new PluginNode(PluginId.getId(id), id)));
            instance = new StandInIde(PluginXml.load("plugin.xml", StandInIde.class.getClassLoader()));
        }
        return instance;
    }

    public String getPluginId() {
        return pluginId;
    }

    public StandInApplication getApplication() {
        return StandInApplication.getInstance();
    }

    /**
     * Opens the folder as a project named after it, with one module of the given type whose
     * content and source root is the folder; psi builds the PSI of the project's files. The startup
     * activities have returned when this does.
     */
    public StandInProject openProject(File dir, ModuleType<?> type, Consumer<StandInProject> psi) {
        try {
            Files.createDirectories(dir.toPath().resolve(".idea"));
            File misc = new File(dir, ".idea/misc.xml");
            if (!misc.exists()) {
                Files.writeString(misc.toPath(), "<project version=\"4\"/>\n");
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open " + dir, e);
        }
        StandInProject project = getApplication().newProject(dir.getName(), dir);
        StandInModule module = project.addModule(new StandInModule(dir.getName(), project, type));
        VirtualFile root = LocalFileSystem.getInstance().findFileByIoFile(dir);
        ModuleRootManager.getInstance(module).addContentEntry(root, root);
        psi.accept(project);
        runStartupActivities(project);
        return project;
    }

    public StandInProject openProject(File dir, Consumer<StandInProject> psi) {
        return openProject(dir, JavaModuleType.getModuleType(), psi);
    }

    /** Runs every postStartupActivity on a pooled thread and waits until each has returned. */
    public void runStartupActivities(Project project) {
        List<Future<?>> running = new ArrayList<>();
        for (Object activity : getApplication().getExtensionList("com.intellij.postStartupActivity")) {
            // Each activity runs with a bare continuation and no Job. If an activity suspends,
            // execute returns at its first suspension, and its later result or failure reaches
            // resumeWith and is dropped. The wait below therefore covers only the part before that
            // suspension, whereas IntelliJ IDEA runs the whole suspend function in the project's
            // coroutine scope.
            running.add(AppExecutorUtil.getAppExecutorService().submit(() -> ((ProjectActivity) activity).execute(project, continuation())));
        }
        for (Future<?> f : running) {
            try {
                f.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                throw new IllegalStateException("A startup activity failed", e.getCause());
            }
        }
    }

    private static Continuation<Unit> continuation() {
        return new Continuation<>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
    }

    /** The project's registered tool windows, each with its content built. */
    public List<ToolWindow> buildToolWindows(Project project) {
        List<ToolWindow> windows = new ArrayList<>();
        ToolWindowManager twm = ToolWindowManager.getInstance(project);
        getApplication().invokeAndWait(() -> {
            for (ExtensionBean bean : getApplication().getExtensionBeans("com.intellij.toolWindow")) {
                ToolWindow w = twm.getToolWindow(bean.attribute("id"));
                w.show();
                windows.add(w);
            }
        });
        return windows;
    }

    /** Shows the project's tool windows side by side in one window (not in a headless run). */
    public JFrame showToolWindows(Project project) {
        List<ToolWindow> windows = buildToolWindows(project);
        JFrame[] frame = new JFrame[1];
        getApplication().invokeAndWait(() -> {
            JPanel all = new JPanel(new GridLayout(1, 0));
            for (ToolWindow w : windows) {
                all.add(w.getComponent());
            }
            frame[0] = new JFrame(project.getName() + " - " + pluginId);
            frame[0].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame[0].setContentPane(all);
            frame[0].setSize(1600, 900);
            frame[0].setVisible(true);
        });
        return frame[0];
    }

    /** Closes the project, disposing its services. */
    public void closeProject(Project project) {
        project.dispose();
    }
}
