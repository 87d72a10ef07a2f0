// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtParameter.
package org.jetbrains.kotlin.psi;

import com.intellij.icons.AllIcons;

import java.util.List;

import javax.swing.Icon;

/** [val|var] name: Type of a function or constructor. */
public class KtParameter extends KtElementImplStub implements KtCallableDeclaration {
    private final String valOrVar;

    /** valOrVar: "val", "var" or null. */
    public KtParameter(String valOrVar) {
        this.valOrVar = valOrVar;
    }

    public boolean hasValOrVar() {
        return valOrVar != null;
    }

    public boolean isMutable() {
        return "var".equals(valOrVar);
    }

    @Override
    public KtTypeReference getTypeReference() {
        return childOfType(KtTypeReference.class);
    }

    @Override
    public List<KtParameter> getValueParameters() {
        return List.of();
    }

    public KtExpression getDefaultValue() {
        return childOfType(KtExpression.class);
    }

    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Parameter;
    }
}
