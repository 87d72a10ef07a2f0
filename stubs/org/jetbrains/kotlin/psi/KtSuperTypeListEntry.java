// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtSuperTypeListEntry.
package org.jetbrains.kotlin.psi;

/** One supertype of a class: an interface, or a superclass call such as Base(). */
public class KtSuperTypeListEntry extends KtElementImplStub {
    public KtTypeReference getTypeReference() {
        KtTypeReference t = childOfType(KtTypeReference.class);
        if (t != null) {
            return t;
        }
        KtConstructorCalleeExpression c = childOfType(KtConstructorCalleeExpression.class);
        return c == null ? null : c.getTypeReference();
    }
}
