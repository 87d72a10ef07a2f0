// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtFunction.
package org.jetbrains.kotlin.psi;

import com.intellij.icons.AllIcons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/** A Kotlin function. */
public abstract class KtFunction extends KtElementImplStub implements KtCallableDeclaration {

    @Override
    public List<KtParameter> getValueParameters() {
        KtParameterList l = childOfType(KtParameterList.class);
        return l == null ? new ArrayList<>() : l.getParameters();
    }

    public KtParameterList getValueParameterList() {
        return childOfType(KtParameterList.class);
    }

    /** The written return type, or null. */
    @Override
    public KtTypeReference getTypeReference() {
        return childOfType(KtTypeReference.class);
    }

    public KtExpression getBodyExpression() {
        // Only a block body counts here, so hasBody is false for fun f() = x, where the Kotlin
        // plugin returns the expression body.
        return childOfType(KtBlockExpression.class);
    }

    public boolean hasBody() {
        return getBodyExpression() != null;
    }

    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Function;
    }
}
