// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtAnnotationEntry.
package org.jetbrains.kotlin.psi;

import org.jetbrains.kotlin.name.Name;

import java.util.ArrayList;
import java.util.List;

/** An annotation on a Kotlin declaration, e.g. @Service or @GetMapping("/x"). */
public class KtAnnotationEntry extends KtElementImplStub {

    public KtConstructorCalleeExpression getCalleeExpression() {
        return childOfType(KtConstructorCalleeExpression.class);
    }

    /** The annotation's type as written; findReferenceAt(0) on it resolves the annotation class. */
    public KtTypeReference getTypeReference() {
        KtConstructorCalleeExpression c = getCalleeExpression();
        return c == null ? null : c.getTypeReference();
    }

    /** The annotation's short name as written. */
    public Name getShortName() {
        KtTypeReference t = getTypeReference();
        KtUserType u = t == null ? null : t.getTypeElement();
        return u == null ? null : Name.identifier(u.getReferencedName());
    }

    public KtValueArgumentList getValueArgumentList() {
        return childOfType(KtValueArgumentList.class);
    }

    public List<? extends ValueArgument> getValueArguments() {
        KtValueArgumentList l = getValueArgumentList();
        return l == null ? new ArrayList<>() : l.getArguments();
    }

    @Override
    public String getName() {
        Name n = getShortName();
        return n == null ? null : n.asString();
    }
}
