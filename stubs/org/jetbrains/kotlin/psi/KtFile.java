// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtFile.
package org.jetbrains.kotlin.psi;

import com.intellij.openapi.project.Project;
import com.intellij.psi.impl.StandInPsiFile;
import org.jetbrains.kotlin.name.FqName;

import java.util.ArrayList;
import java.util.List;

/** A Kotlin file: package, imports and top-level declarations. Built by {@link KtPsiBuilder}. */
public class KtFile extends StandInPsiFile implements KtElement {
    private final String packageName;

    public KtFile(Project project, String name, String text, String packageName) {
        super(project, name, text);
        this.packageName = packageName;
    }

    @Override
    public KtFile getContainingKtFile() {
        return this;
    }

    /** The package ("" for the default package). */
    public String getPackageName() {
        return packageName;
    }

    public FqName getPackageFqName() {
        return new FqName(packageName);
    }

    public List<KtImportDirective> getImportDirectives() {
        KtImportList l = childOfType(KtImportList.class);
        return l == null ? new ArrayList<>() : l.childrenOfType(KtImportDirective.class);
    }

    /** The top-level classes, functions and properties. */
    public List<KtElement> getDeclarations() {
        List<KtElement> list = new ArrayList<>();
        for (KtElementImplStub e : childrenOfType(KtElementImplStub.class)) {
            if (e instanceof KtClassOrObject || e instanceof KtFunction || e instanceof KtProperty) {
                list.add(e);
            }
        }
        return list;
    }

    public List<KtClassOrObject> getClasses() {
        // This returns the top-level Kotlin declarations, while the Kotlin plugin's getClasses
        // gives a PsiClass array of light classes, the file facade included.
        return childrenOfType(KtClassOrObject.class);
    }
}
