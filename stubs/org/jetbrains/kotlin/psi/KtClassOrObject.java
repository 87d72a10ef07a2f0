// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtClassOrObject.
package org.jetbrains.kotlin.psi;

import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiNamedElement;
import org.jetbrains.kotlin.name.FqName;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/** A Kotlin class or object declaration. */
public abstract class KtClassOrObject extends KtElementImplStub implements PsiNamedElement, KtAnnotated {

    /** The qualified name: package (and outer classes) and name. */
    public FqName getFqName() {
        // The result is never null here, while the Kotlin plugin gives null for a class declared
        // inside a function.
        KtClassOrObject outer = com.intellij.psi.util.PsiTreeUtil.getParentOfType(this, KtClassOrObject.class);
        if (outer != null) {
            return new FqName(outer.getFqName().asString() + "." + getName());
        }
        KtFile f = getContainingKtFile();
        String pkg = f == null ? "" : f.getPackageName();
        return new FqName(pkg.isEmpty() ? getName() : pkg + "." + getName());
    }

    public List<KtSuperTypeListEntry> getSuperTypeListEntries() {
        KtSuperTypeList l = childOfType(KtSuperTypeList.class);
        return l == null ? new ArrayList<>() : l.childrenOfType(KtSuperTypeListEntry.class);
    }

    public KtClassBody getBody() {
        return childOfType(KtClassBody.class);
    }

    public KtPrimaryConstructor getPrimaryConstructor() {
        return childOfType(KtPrimaryConstructor.class);
    }

    public List<KtParameter> getPrimaryConstructorParameters() {
        KtPrimaryConstructor c = getPrimaryConstructor();
        return c == null ? new ArrayList<>() : c.getValueParameters();
    }

    /** The declarations of the body. */
    public List<KtElement> getDeclarations() {
        KtClassBody b = getBody();
        return b == null ? new ArrayList<>() : b.getDeclarations();
    }

    @Override
    public Icon getIcon(int flags) {
        // This is always the class icon, even for interfaces, enums and objects.
        return AllIcons.Nodes.Class;
    }
}
