/*
 * Marks Python SDK site-packages folders, and virtual-environment folders found under the project
 * base directory, as excluded content in the project's modules. execute sets up a debounce alarm
 * and two in-memory URL sets. It then triggers a pass at once, another when the project leaves
 * dumb mode, and one after every roots change. Each pass goes through scheduleExclusion, which
 * runs excludePythonDirectories on the UI thread inside a write action. That method gathers
 * candidates and uses the shared sets so that a folder the user un-excludes after an automatic
 * exclusion is never excluded again in this session.
 */
package com.obriro.elements.ext.language.python;

import com.intellij.ProjectTopics;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.WriteAction;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.DumbService;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ExcludeFolder;
import com.intellij.openapi.roots.ModifiableRootModel;
import com.intellij.openapi.roots.ModuleRootEvent;
import com.intellij.openapi.roots.ModuleRootListener;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.startup.ProjectActivity;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.Alarm;
import com.jetbrains.python.sdk.PythonSdkUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PythonSdkExcludeStartupActivity implements ProjectActivity {
  private static final Logger LOG = Logger.getInstance(PythonSdkExcludeStartupActivity.class);
  /**
   * Only child folders named exactly one of these, with case-sensitive matching, are checked as
   * venv candidates; other folders are searched below.
   */
  private static final Set<String> VENV_DIR_NAMES = new HashSet<>(Arrays.asList(
    ".venv", "venv", ".env", "env"
  ));

  @Override
  public @Nullable Object execute(@NotNull Project project, @NotNull Continuation<? super kotlin.Unit> continuation) {
    // The project is the alarm's parent disposable, and its requests run on the Swing thread.
    Alarm alarm = new Alarm(Alarm.ThreadToUse.SWING_THREAD, project);
    // These two sets are captured by every later pass. They start empty on each execute call and
    // are never saved.
    Set<String> autoExcludedUrls = new HashSet<>();
    Set<String> manuallyRestoredUrls = new HashSet<>();

    scheduleExclusion(project, alarm, autoExcludedUrls, manuallyRestoredUrls, 0);

    DumbService.getInstance(project).runWhenSmart(() ->
      scheduleExclusion(project, alarm, autoExcludedUrls, manuallyRestoredUrls, 500)
    );

    // Committing an exclusion here also fires rootsChanged, which schedules one more pass. That
    // pass finds every candidate already excluded, commits nothing, and so ends the cycle.
    project.getMessageBus().connect(project).subscribe(ProjectTopics.PROJECT_ROOTS, new ModuleRootListener() {
      @Override
      public void rootsChanged(@NotNull ModuleRootEvent event) {
        scheduleExclusion(project, alarm, autoExcludedUrls, manuallyRestoredUrls, 500);
      }
    });

    // Returns without suspending; all real work happens later through the alarm.
    return null;
  }

  private static void scheduleExclusion(
    @NotNull Project project,
    @NotNull Alarm alarm,
    @NotNull Set<String> autoExcludedUrls,
    @NotNull Set<String> manuallyRestoredUrls,
    int delayMillis
  ) {
    // Cancelling first debounces the passes. A burst of root events collapses into a single pass
    // 500 ms after the last one.
    alarm.cancelAllRequests();
    alarm.addRequest(() -> {
      if (project.isDisposed()) {
        return;
      }

      ApplicationManager.getApplication().invokeLater(() -> {
        // Checked again because the project can close between the alarm firing and this queued
        // runnable running. The write action is needed for the root-model commits below.
        if (project.isDisposed()) {
          return;
        }

        WriteAction.run(() -> excludePythonDirectories(project, autoExcludedUrls, manuallyRestoredUrls));
      });
    }, delayMillis);
  }

  private static void excludePythonDirectories(
    @NotNull Project project,
    @NotNull Set<String> autoExcludedUrls,
    @NotNull Set<String> manuallyRestoredUrls
  ) {
    // The linked set drops a folder that is found by both collectors and keeps site-packages
    // folders first.
    Set<VirtualFile> directoriesToExclude = new LinkedHashSet<>();
    directoriesToExclude.addAll(collectSitePackagesDirectories(project));
    directoriesToExclude.addAll(collectVenvDirectories(project));

    for (VirtualFile directory : directoriesToExclude) {
      String url = directory.getUrl();
      if (manuallyRestoredUrls.contains(url)) {
        continue;
      }

      // A directory excluded earlier but no longer excluded was restored by the user; leave it alone from now on.
      boolean currentlyExcluded = isExcluded(project, directory);
      // Example: pass one excludes X and records its URL. The user removes the exclusion, the next
      // roots change runs a pass, and X is now recorded but not excluded, so it moves to the
      // restored set.
      if (autoExcludedUrls.contains(url) && !currentlyExcluded) {
        manuallyRestoredUrls.add(url);
        LOG.info("Skip auto-excluding manually restored directory: " + directory.getPath());
        continue;
      }

      // A folder excluded by any means is recorded too, so if it is un-excluded later it counts as
      // restored.
      if (currentlyExcluded) {
        autoExcludedUrls.add(url);
        continue;
      }

      // Returns false when no content root contains the folder. The URL is then left unrecorded
      // and is tried again on every pass.
      if (excludeDirectory(project, directory)) {
        autoExcludedUrls.add(url);
      }
    }
  }

  private static @NotNull Set<VirtualFile> collectSitePackagesDirectories(@NotNull Project project) {
    // A linked set, so an SDK shared by the project and several modules is handled once.
    Set<com.intellij.openapi.projectRoots.Sdk> sdks = new LinkedHashSet<>();
    com.intellij.openapi.projectRoots.Sdk projectSdk = ProjectRootManager.getInstance(project).getProjectSdk();
    if (projectSdk != null) {
      sdks.add(projectSdk);
    }

    for (Module module : ModuleManager.getInstance(project).getModules()) {
      com.intellij.openapi.projectRoots.Sdk sdk = ModuleRootManager.getInstance(module).getSdk();
      if (sdk != null) {
        sdks.add(sdk);
      }
    }

    Set<VirtualFile> directories = new LinkedHashSet<>();
    for (com.intellij.openapi.projectRoots.Sdk sdk : sdks) {
      try {
        VirtualFile sitePackages = PythonSdkUtil.getSitePackagesDirectory(sdk);
        if (sitePackages != null && sitePackages.isDirectory()) {
          directories.add(sitePackages);
        }
      } catch (Exception e) {
        LOG.warn("Failed to resolve site-packages for Python SDK " + sdk.getName(), e);
      }
    }

    return directories;
  }

  private static @NotNull Set<VirtualFile> collectVenvDirectories(@NotNull Project project) {
    Set<VirtualFile> venvDirectories = new LinkedHashSet<>();
    VirtualFile projectBaseDir = project.getBaseDir();
    if (projectBaseDir == null) {
      return venvDirectories;
    }

    findVenvDirectories(projectBaseDir, venvDirectories, 0);
    return venvDirectories;
  }

  private static void findVenvDirectories(
    @NotNull VirtualFile directory,
    @NotNull Set<VirtualFile> result,
    int depth
  ) {
    // The base directory is depth 0 and its children are checked there. Venv folders are therefore
    // found down to four levels below the base.
    if (depth > 3) {
      return;
    }

    for (VirtualFile child : directory.getChildren()) {
      if (!child.isDirectory()) {
        continue;
      }

      if (VENV_DIR_NAMES.contains(child.getName())) {
        // A folder with a venv name that fails the check is not descended into either.
        if (isVenvDirectory(child)) {
          result.add(child);
        }
      } else {
        findVenvDirectories(child, result, depth + 1);
      }
    }
  }

  /**
   * Any one marker is enough. The last check alone accepts a folder that merely contains a lib or
   * Lib subfolder.
   */
  private static boolean isVenvDirectory(@NotNull VirtualFile directory) {
    VirtualFile pyvenvCfg = directory.findChild("pyvenv.cfg");
    if (pyvenvCfg != null && !pyvenvCfg.isDirectory()) {
      return true;
    }

    VirtualFile binDir = directory.findChild("bin");
    if (binDir != null && binDir.isDirectory() &&
        (binDir.findChild("python") != null || binDir.findChild("python3") != null)) {
      return true;
    }

    VirtualFile scriptsDir = directory.findChild("Scripts");
    if (scriptsDir != null && scriptsDir.isDirectory() && scriptsDir.findChild("python.exe") != null) {
      return true;
    }

    VirtualFile libDir = directory.findChild("lib");
    VirtualFile libDir2 = directory.findChild("Lib");

    return (libDir != null && libDir.isDirectory()) || (libDir2 != null && libDir2.isDirectory());
  }

  private static boolean excludeDirectory(@NotNull Project project, @NotNull VirtualFile directory) {
    boolean excluded = false;

    for (Module module : ModuleManager.getInstance(project).getModules()) {
      // A modifiable model must be either committed or disposed. The finally block ensures this
      // even if an exception is thrown, and commits only when something was added.
      ModifiableRootModel model = ModuleRootManager.getInstance(module).getModifiableModel();
      boolean changed = false;

      try {
        for (com.intellij.openapi.roots.ContentEntry entry : model.getContentEntries()) {
          VirtualFile contentRoot = entry.getFile();
          // With strict set to false, a folder equal to the content root counts as inside it.
          if (contentRoot == null || !VfsUtilCore.isAncestor(contentRoot, directory, false)) {
            continue;
          }

          // A folder inside several content entries or modules gets an exclude folder in each one.
          if (!isAlreadyExcluded(entry, directory)) {
            entry.addExcludeFolder(directory);
            changed = true;
            excluded = true;
            LOG.info("Excluded directory: " + directory.getPath() + " from module: " + module.getName());
          }
        }
      } finally {
        if (changed) {
          model.commit();
        } else {
          model.dispose();
        }
      }
    }

    return excluded;
  }

  private static boolean isExcluded(@NotNull Project project, @NotNull VirtualFile directory) {
    // Reads the committed root models, so no modifiable copy is needed. The result is true if any
    // module's content entry lists the folder.
    for (Module module : ModuleManager.getInstance(project).getModules()) {
      ModuleRootManager rootManager = ModuleRootManager.getInstance(module);
      for (com.intellij.openapi.roots.ContentEntry entry : rootManager.getContentEntries()) {
        VirtualFile contentRoot = entry.getFile();
        if (contentRoot != null &&
            VfsUtilCore.isAncestor(contentRoot, directory, false) &&
            isAlreadyExcluded(entry, directory)) {
          return true;
        }
      }
    }

    return false;
  }

  private static boolean isAlreadyExcluded(
    @NotNull com.intellij.openapi.roots.ContentEntry entry,
    @NotNull VirtualFile directory
  ) {
    // Exact URL matching means an excluded parent folder does not make this folder count as
    // excluded.
    String url = directory.getUrl();
    for (ExcludeFolder excludeFolder : entry.getExcludeFolders()) {
      if (url.equals(excludeFolder.getUrl())) {
        return true;
      }
    }
    return false;
  }
}
