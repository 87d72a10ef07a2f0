// Stand-in for IntelliJ IDEA: com.intellij.openapi.module.ModuleUtil.
package com.intellij.openapi.module;

import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

/** Finds the module whose content holds a file. */
public class ModuleUtil {

    public static Module findModuleForFile(PsiFile file) {
        VirtualFile vf = file.getVirtualFile();
        if (vf == null) {
            return null;
        }
        // Returns the first module, in ModuleManager order, with a content root above the file;
        // IntelliJ instead picks the innermost content root when roots are nested.
        for (Module m : ModuleManager.getInstance(file.getProject()).getModules()) {
            for (VirtualFile root : ModuleRootManager.getInstance(m).getContentRoots()) {
                if (VfsUtilCore.isAncestor(root, vf, false)) {
                    return m;
                }
            }
        }
        return null;
    }

    public static Module findModuleForPsiElement(PsiElement element) {
        PsiFile file = element.getContainingFile();
        return file == null ? null : findModuleForFile(file);
    }
}
