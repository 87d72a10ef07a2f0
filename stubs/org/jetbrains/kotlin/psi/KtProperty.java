// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtProperty.
package org.jetbrains.kotlin.psi;

import com.intellij.icons.AllIcons;

import java.util.List;

import javax.swing.Icon;

/** val|var name: Type = initializer */
public class KtProperty extends KtElementImplStub implements KtVariableDeclaration {
    private final boolean var;

    public KtProperty(boolean var) {
        this.var = var;
    }

    @Override
    public boolean isVar() {
        return var;
    }

    @Override
    public KtTypeReference getTypeReference() {
        return childOfType(KtTypeReference.class);
    }

    @Override
    public KtExpression getInitializer() {
        return childOfType(KtExpression.class);
    }

    @Override
    public List<KtParameter> getValueParameters() {
        return List.of();
    }

    public boolean isTopLevel() {
        return getParent() instanceof KtFile;
    }

    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Field;
    }
}
