// Stand-in for IntelliJ IDEA: com.intellij.psi.util.PsiUtilCore.
package com.intellij.psi.util;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;

/** Small helpers on PSI elements. */
public class PsiUtilCore {
    /**
     * The constant is null in this stub, unlike IntelliJ IDEA, where it is a non-null marker
     * element.
     */
    public static final PsiElement NULL_PSI_ELEMENT = null;

    /** The name of a named element; null for any other element. */
    public static String getName(PsiElement element) {
        return element instanceof PsiNamedElement n ? n.getName() : null;
    }

    public static VirtualFile getVirtualFile(PsiElement element) {
        if (element == null) {
            return null;
        }
        PsiFile f = element.getContainingFile();
        return f == null ? null : f.getVirtualFile();
    }
}
