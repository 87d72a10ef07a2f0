// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.idea.configuration.ConfigureKotlinInProjectUtilsKt.
package org.jetbrains.kotlin.idea.configuration;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VirtualFile;

/**
 * Whether Kotlin is configured for a module. The stand-in keeps no library list, so a module counts
 * as having the Kotlin JVM runtime when its source roots hold Kotlin code (.kt files), as a module
 * set up for Kotlin does.
 */
public final class ConfigureKotlinInProjectUtilsKt {

    private ConfigureKotlinInProjectUtilsKt() {
    }

    /**
     * This stub returns true when any source root, test roots included, holds a .kt or .kts file
     * up to 30 levels deep, while the Kotlin plugin looks for its runtime library in the module's
     * scope.
     */
    public static boolean hasKotlinJvmRuntimeInScope(Module module) {
        for (VirtualFile root : ModuleRootManager.getInstance(module).getSourceRoots(true)) {
            if (hasKotlin(root, 0)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasKotlin(VirtualFile f, int depth) {
        if (!f.isDirectory()) {
            return "kt".equals(f.getExtension()) || "kts".equals(f.getExtension());
        }
        if (depth > 30) {
            return false;
        }
        for (VirtualFile c : f.getChildren()) {
            if (hasKotlin(c, depth + 1)) {
                return true;
            }
        }
        return false;
    }
}
