/*
 * Helpers for JavaScript PSI: turning a file into a display path relative to the project root or
 * to a module source root, and deciding whether a call chain starts at a given root identifier.
 * The path helpers walk up VirtualFile parents to test containment, then relativize the paths. The
 * chain check recurses through nested calls and resolved references, sharing one visited set and a
 * depth counter.
 */
package com.obriro.elements.ext.stack;

import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsExpression;
import com.obriro.javascript.psi.js.JsReferenceExpression;
import com.intellij.openapi.module.ModuleUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectUtil;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.PsiTreeUtil;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class JsUtils {

    /**
     * Caps the combined depth of startsTrainWithRoot and tryToResolve, since each adds one level;
     * a very long chain ends as false instead of overflowing the stack.
     */
    private static final int MAX_RECURSION_DEPTH = 100;

    /**
     * Returns null for a file with no VirtualFile or when the project directory cannot be guessed;
     * for a file outside the project root it falls back to the absolute path.
     */
    public static String getFilePathFromProjectRoot(PsiFile psiFile) {
        if (psiFile.getVirtualFile() == null) return null;

        VirtualFile file = psiFile.getVirtualFile();
        Project project = psiFile.getProject();

        // Find the project ROOT directory
        VirtualFile projectRoot = ProjectUtil.guessProjectDir(project);
        if (projectRoot == null) return null;

        // Check if the file is under the project root
        if (isUnder(file, projectRoot)) {
            return getRelativePath(projectRoot, file);
        }

        // Fallback - the full file path if not under project root
        return file.getPath();
    }

    public static String getFilePathRelativeToSourceRoot(PsiFile psiFile) {
        if (psiFile.getVirtualFile() == null) return null;

        VirtualFile file = psiFile.getVirtualFile();
        com.intellij.openapi.module.Module module = ModuleUtil.findModuleForPsiElement(psiFile);
        if (module == null) return null;

        ModuleRootManager moduleRootManager = ModuleRootManager.getInstance(module);
        // Passing false leaves test source roots out, so a file under a test root gets null.
        VirtualFile[] sourceFolders = moduleRootManager.getSourceRoots(false);

        // The first source root that contains the file wins; with nested roots, the result depends
        // on the order in which the module returns them.
        for (VirtualFile sourceRoot : sourceFolders) {
            if (sourceRoot != null && isUnder(file, sourceRoot)){
                return getRelativePath(sourceRoot, file);
            }
        }
        return null;
    }

    /**
     * Starts from the file itself, so a folder counts as being under itself.
     */
    private static boolean isUnder(VirtualFile file, VirtualFile folder) {
        VirtualFile current = file;
        while (current != null) {
            if (current.equals(folder)) {
                return true;
            }
            current = current.getParent();
        }
        return false;
    }

    private static String getRelativePath(VirtualFile from, VirtualFile to) {
        Path frmPath = Paths.get(from.getPath());
        Path toPath = Paths.get(to.getPath());
        // Prefixes the root's own name and normalizes backslashes: from /p/web to /p/web/app/x.js
        // gives web/app/x.js.
        return (from.getName() + "/" + frmPath.relativize(toPath).toString().replace('\\', '/'));
    }

    public static boolean startsTrainWithRoot(JsCallExpression expression, String rootName) {
        return startsTrainWithRoot(expression, rootName, new HashSet<>(), 0);
    }

    /**
     * Marks each call before inspecting it, so a call reached a second time stops the walk with
     * false.
     */
    private static boolean startsTrainWithRoot(final JsCallExpression expression, String rootName, Set<PsiElement> visited, int depth) {
        if (depth > MAX_RECURSION_DEPTH) return false;
        if (visited.contains(expression)) return false;
        visited.add(expression);

        JsExpression expression1 = expression.getExpression();
        if (expression1 instanceof JsReferenceExpression) {
            if (checkForRootName((JsReferenceExpression)expression1, rootName)) return true;
        }

        // When the callee's first child is itself a call, as in a chain like root.a().b(), the
        // walk continues into that inner call. A leading reference is matched by name or, failing
        // that, resolved.
        PsiElement psiElement = expression1.getFirstChild();
        if (psiElement instanceof JsCallExpression) {
            return startsTrainWithRoot((JsCallExpression)psiElement, rootName, visited, depth + 1);
        }
        if (psiElement instanceof JsReferenceExpression) {
            if (checkForRootName((JsReferenceExpression)psiElement, rootName)) return true;
            return tryToResolve((JsReferenceExpression)psiElement, rootName, visited, depth + 1);
        }
        return false;
    }

    private static boolean tryToResolve(JsReferenceExpression referenceExpression, String rootName, Set<PsiElement> visited, int depth) {
        if (depth > MAX_RECURSION_DEPTH) return false;
        try {
            PsiReference reference = referenceExpression.getReference();
            PsiElement element = reference.resolve();
            if (element == null) return false;
            // The resolved element is only checked against visited, not added to it; the call
            // found inside it is what the next step marks.
            if (visited.contains(element)) return false; // Prevent cyclic resolution

            // Only direct children of the resolved element are searched, so a call nested deeper
            // inside it is not followed.
            JsCallExpression jsCallExpression = PsiTreeUtil.getChildOfType(element, JsCallExpression.class);
            if (jsCallExpression == null) return false;

            return startsTrainWithRoot(jsCallExpression, rootName, visited, depth + 1);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean checkForRootName(JsReferenceExpression current, String rootName) {
        String refName = current.getReferenceName();
        if (rootName.equals(refName)) return true;
        return false;
    }

}
