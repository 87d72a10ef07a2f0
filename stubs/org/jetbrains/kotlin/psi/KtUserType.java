// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtUserType.
package org.jetbrains.kotlin.psi;

/** A class type by name: [qualifier.]Name[&lt;args&gt;]. */
public class KtUserType extends KtElementImplStub {

    public KtNameReferenceExpression getReferenceExpression() {
        return childOfType(KtNameReferenceExpression.class);
    }

    public KtUserType getQualifier() {
        return childOfType(KtUserType.class);
    }

    public String getReferencedName() {
        KtNameReferenceExpression r = getReferenceExpression();
        return r == null ? null : r.getReferencedName();
    }

    /** The whole name as written, e.g. a.b.C. */
    public String getQualifiedText() {
        KtUserType q = getQualifier();
        return q == null ? getReferencedName() : q.getQualifiedText() + "." + getReferencedName();
    }
}
