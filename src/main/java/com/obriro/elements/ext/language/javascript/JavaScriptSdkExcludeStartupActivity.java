/*
 * Finds JavaScript dependency directories under the project base directory and adds them as
 * exclude folders to every module content root that contains them. execute starts a pass right
 * after startup, again once indexing finishes, and again after each project roots change. All
 * three triggers go through one Alarm, so a new request cancels any pending one. Each pass runs on
 * the UI thread inside a write action. Two URL sets belong to the execute call and are shared by
 * every pass; they keep a directory the user has un-excluded from being excluded again.
 */
package com.obriro.elements.ext.language.javascript;

import com.intellij.ProjectTopics;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.WriteAction;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.DumbService;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ContentEntry;
import com.intellij.openapi.roots.ExcludeFolder;
import com.intellij.openapi.roots.ModifiableRootModel;
import com.intellij.openapi.roots.ModuleRootEvent;
import com.intellij.openapi.roots.ModuleRootListener;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.startup.ProjectActivity;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.Alarm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自动排除 node_modules 等 JavaScript 相关目录。
 *
 * <p>排除在启动后、IDE 进入 smart 模式后以及项目根变化后触发。</p>
 *
 * <p>用户手动还原（取消排除）由插件自动排除的目录后，该目录会被记录下来，不再被自动重新排除。</p>
 */
public class JavaScriptSdkExcludeStartupActivity implements ProjectActivity {
    private static final Logger LOG = Logger.getInstance(JavaScriptSdkExcludeStartupActivity.class);

    // 需要排除的 JavaScript 相关目录名称
    private static final Set<String> EXCLUDED_DIR_NAMES = new HashSet<>(
        Arrays.asList(
            "node_modules",      // Node.js 依赖包
            "bower_components",  // Bower 依赖包（老项目）
            ".yarn",             // Yarn 依赖信息
            ".pnpm-store"        // pnpm 存储
        )
    );

    @Override
    public @Nullable Object execute(@NotNull Project project, @NotNull Continuation<? super Unit> continuation) {
        // The alarm runs its requests on the Swing thread and is disposed with the project.
        // Because all three triggers share it, requests that arrive close together collapse into
        // the latest one.
        final Alarm alarm = new Alarm(Alarm.ThreadToUse.SWING_THREAD, project);

        // 记录哪些目录由插件自动排除（用于区分“用户手动取消排除”）
        final Set<String> autoExcludedUrls = new HashSet<>();
        // 用户手动还原后，不再自动排除的目录
        final Set<String> manuallyRestoredUrls = new HashSet<>();

        // 启动后即使未 smart，也立即尝试一次
        scheduleExclusion(project, alarm, autoExcludedUrls, manuallyRestoredUrls, 0);

        // 执行时机2: 等待索引完成（smart 后触发一次）
        DumbService.getInstance(project).runWhenSmart(() -> scheduleExclusion(project, alarm, autoExcludedUrls, manuallyRestoredUrls, 500));

        // 监听项目根变化，变化后重新触发一次
        project.getMessageBus()
            .connect(project)
            .subscribe(ProjectTopics.PROJECT_ROOTS, new ModuleRootListener() {
                @Override
                public void rootsChanged(@NotNull ModuleRootEvent event) {
                    scheduleExclusion(project, alarm, autoExcludedUrls, manuallyRestoredUrls, 500);
                }
            });

        // Returning null does not end the work; it goes on through the alarm, the smart-mode
        // callback and the listener registered above.
        return null;
    }

    /**
     * For example, the startup request uses a 0 ms delay and the smart-mode request uses 500 ms.
     * If smart mode arrives before the first request has run, that request is cancelled and only
     * one pass runs, 500 ms later.
     */
    private static void scheduleExclusion(@NotNull Project project, @NotNull Alarm alarm, @NotNull Set<String> autoExcludedUrls, @NotNull Set<String> manuallyRestoredUrls, int delayMs) {
        // 取消之前的请求，避免重复执行
        alarm.cancelAllRequests();

        alarm.addRequest(() -> {
            if (project.isDisposed()) {
                return;
            }

            // Disposal is checked a second time because the project can close between the alarm
            // firing and this queued runnable running.
            ApplicationManager.getApplication().invokeLater(() -> {
                if (project.isDisposed()) {
                    return;
                }

                // Module root models may only be changed under a write action.
                WriteAction.run(() -> excludeJavaScriptDirectories(project, autoExcludedUrls, manuallyRestoredUrls));
            });
        }, delayMs);
    }

    /**
     * 排除 JavaScript 相关目录
     */
    private static void excludeJavaScriptDirectories(@NotNull Project project, @NotNull Set<String> autoExcludedUrls, @NotNull Set<String> manuallyRestoredUrls) {
        Set<VirtualFile> nodeModulesDirlist = collectNodeModulesDirectories(project);

        for (VirtualFile nodeModulesDir : nodeModulesDirlist) {
            final String dirUrl = nodeModulesDir.getUrl();

            // 0) 已记录为手动还原：不再自动排除
            if (manuallyRestoredUrls.contains(dirUrl)) {
                continue;
            }

            final boolean excluded = isExcluded(project, nodeModulesDir);
            final boolean wasAutoExcluded = autoExcludedUrls.contains(dirUrl);

            // 1) 识别“用户手动取消排除”：曾由插件自动排除，但当前未排除，且目录仍存在
            if (wasAutoExcluded && !excluded) {
                manuallyRestoredUrls.add(dirUrl);
                LOG.info("Skip auto-excluding manually restored directory: " + nodeModulesDir.getPath());
                continue;
            }

            // 2) 目录已排除，则确保记录为“插件自动排除”的目录（用于后续识别手动还原）
            if (excluded) {
                // A directory excluded by anyone, not only by this code, is recorded here. If it
                // is later un-excluded, it is therefore treated as a manual restore.
                autoExcludedUrls.add(dirUrl);
                continue;
            }

            // 3) 目录未排除：尝试自动排除，并记录排除事件
            if (excludeDirectory(project, nodeModulesDir)) {
                // The URL is recorded only if some content entry actually received the exclude
                // folder. A directory that no content root contains stays unrecorded and is
                // retried on every pass.
                autoExcludedUrls.add(dirUrl);
            }
        }
    }

    @NotNull
    private static Set<VirtualFile> collectNodeModulesDirectories(@NotNull Project project) {
        // A LinkedHashSet keeps the directories in traversal order, so exclusions happen in that
        // order.
        Set<VirtualFile> result = new LinkedHashSet<>();

        // If there is no base directory, nothing is collected and the pass does nothing.
        VirtualFile baseDir = project.getBaseDir();
        if (baseDir == null) {
            return result;
        }

        // 仅做有限深度遍历
        findExcludedDirectories(baseDir, result, 0);
        return result;
    }

    /**
     * 递归查找需要排除的目录
     */
    private static void findExcludedDirectories(@NotNull VirtualFile dir, @NotNull Set<VirtualFile> result, int depth) {
        // The call for the base directory uses depth 0 and looks at its children. The call with
        // depth 5 looks at directories six levels down, and depth 6 returns at once, so candidates
        // at levels one to six are found.
        if (depth > 5) { // 限制递归深度
            return;
        }

        for (VirtualFile child : dir.getChildren()) {
            if (!child.isDirectory()) {
                continue;
            }

            String name = child.getName();

            // 检查是否为需要排除的目录
            if (EXCLUDED_DIR_NAMES.contains(name)) {
                if (isNodeModulesDirectory(child)) {
                    result.add(child);
                }
                continue;
            }

            // Listed tool and build output directories are not searched, which keeps the walk
            // short.
            if (isServiceDirectory(name)) {
                continue;
            }

            findExcludedDirectories(child, result, depth + 1);
        }
    }

    /**
     * 检查目录是否为 node_modules 目录
     * 通过检查是否存在 package.json 或其他 JS 相关特征来判断
     */
    private static boolean isNodeModulesDirectory(@NotNull VirtualFile dir) {
        // 检查是否有 package.json（node_modules 内部的包或项目根）
        VirtualFile packageJson = dir.findChild("package.json");
        // package.json only counts when it is a file.
        if (packageJson != null && !packageJson.isDirectory()) {
            return true;
        }

        String name = dir.getName();
        if (".yarn".equals(name)) {
            // Yarn Berry 常见目录：releases/ cache/ berry/
            return dir.findChild("releases") != null || dir.findChild("cache") != null || dir.findChild("berry") != null;
        }

        if (".pnpm-store".equals(name)) {
            // pnpm store 通常是存储结构，特征不固定，直接允许排除
            return true;
        }

        // 前 5 个子目录中任一存在 package.json，也认为是前端依赖目录
        int checked = 0;
        for (VirtualFile child : dir.getChildren()) {
            if (!child.isDirectory()) {
                continue;
            }
            if (child.findChild("package.json") != null) {
                return true;
            }
            checked++;
            if (checked >= 5) {
                break;
            }
        }

        // bower_components is reached only after the package.json checks fail. Any child, whether
        // file or directory, then makes it qualify.
        if ("bower_components".equals(name)) {
            // bower_components 非空时也排除
            return dir.getChildren().length > 0;
        }

        return false;
    }

    private static boolean isServiceDirectory(@NotNull String name) {
        return ".git".equals(name)
            || ".idea".equals(name)
            || ".gradle".equals(name)
            || "build".equals(name)
            || "dist".equals(name)
            || "out".equals(name)
            || "target".equals(name)
            || ".next".equals(name)
            || ".nuxt".equals(name);
    }

    /**
     * 将目录标记为排除
     */
    private static boolean excludeDirectory(@NotNull Project project, @NotNull VirtualFile dir) {
        // This flag collects results across all modules, while moduleChanged decides commit or
        // dispose for one module.
        boolean changed = false;

        Module[] modules = ModuleManager.getInstance(project).getModules();
        for (Module module : modules) {
            ModuleRootManager moduleRootManager = ModuleRootManager.getInstance(module);
            // Each modifiable model must end in exactly one commit or dispose. The finally block
            // ensures this even if an exception is thrown.
            ModifiableRootModel modifiableRootModel = moduleRootManager.getModifiableModel();

            boolean moduleChanged = false;
            try {
                for (ContentEntry contentEntry : modifiableRootModel.getContentEntries()) {
                    VirtualFile rootFile = contentEntry.getFile();
                    if (rootFile == null) {
                        continue;
                    }

                    // 只处理位于当前 ContentRoot 下的目录
                    if (!VfsUtilCore.isAncestor(rootFile, dir, false)) {
                        continue;
                    }

                    // This prevents adding a second exclude folder with the same URL to the same
                    // entry.
                    if (isAlreadyExcluded(contentEntry, dir)) {
                        continue;
                    }

                    contentEntry.addExcludeFolder(dir);
                    changed = true;
                    moduleChanged = true;
                    LOG.info("Excluded directory: " + dir.getPath() + " from module: " + module.getName());
                }
            } finally {
                if (moduleChanged) {
                    modifiableRootModel.commit();
                } else {
                    modifiableRootModel.dispose();
                }
            }
        }

        // The result is true if at least one content entry in any module gained the exclude
        // folder.
        return changed;
    }

    /**
     * This reads the committed content entries without creating a modifiable model. It returns
     * true at the first entry in any module that excludes the directory.
     */
    private static boolean isExcluded(@NotNull Project project, @NotNull VirtualFile dir) {
        Module[] modules = ModuleManager.getInstance(project).getModules();
        for (Module module : modules) {
            ModuleRootManager moduleRootManager = ModuleRootManager.getInstance(module);
            for (ContentEntry contentEntry : moduleRootManager.getContentEntries()) {
                VirtualFile rootFile = contentEntry.getFile();
                if (rootFile == null) {
                    continue;
                }
                if (!VfsUtilCore.isAncestor(rootFile, dir, false)) {
                    continue;
                }
                if (isAlreadyExcluded(contentEntry, dir)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isAlreadyExcluded(@NotNull ContentEntry contentEntry, @NotNull VirtualFile dir) {
        String dirUrl = dir.getUrl();
        for (ExcludeFolder excludeFolder : contentEntry.getExcludeFolders()) {
            // The URLs must match exactly, so an exclude folder on a parent of the directory does
            // not count.
            if (dirUrl.equals(excludeFolder.getUrl())) {
                return true;
            }
        }
        return false;
    }
}
