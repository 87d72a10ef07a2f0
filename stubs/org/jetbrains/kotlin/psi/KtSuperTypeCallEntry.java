// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtSuperTypeCallEntry.
package org.jetbrains.kotlin.psi;

/** A superclass call in a class header, e.g. Base(). */
public class KtSuperTypeCallEntry extends KtSuperTypeListEntry {
    public KtConstructorCalleeExpression getCalleeExpression() {
        return childOfType(KtConstructorCalleeExpression.class);
    }
}
