// Stand-in for IntelliJ IDEA: com.intellij.psi.search.GlobalSearchScope.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiManager;

/** Which files a search looks at: the project's, or the project's and its libraries'. */
public class GlobalSearchScope {
    private final Project project;
    private final boolean libraries;

    private GlobalSearchScope(Project project, boolean libraries) {
        this.project = project;
        this.libraries = libraries;
    }

    public static GlobalSearchScope allScope(Project project) {
        return new GlobalSearchScope(project, true);
    }

    public static GlobalSearchScope projectScope(Project project) {
        return new GlobalSearchScope(project, false);
    }

    public Project getProject() {
        return project;
    }

    public boolean isSearchInLibraries() {
        return libraries;
    }

    public boolean contains(VirtualFile file) {
        // Ignores the library flag: any file with attached PSI counts, even for projectScope,
        // which in IntelliJ excludes library files.
        return PsiManager.getInstance(project).findFile(file) != null;
    }
}
