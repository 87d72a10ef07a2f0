// Stand-in for IntelliJ IDEA's UAST: org.jetbrains.uast.UClass.
package org.jetbrains.uast;

/** A class, over a Java PsiClass or a Kotlin class. */
public interface UClass extends UElement {
    String getName();

    String getQualifiedName();

    UMethod[] getMethods();
}
