// Stand-in for IntelliJ IDEA's UAST: org.jetbrains.uast.UMethod.
package org.jetbrains.uast;

import java.util.List;

/** A method, over a Java PsiMethod or a Kotlin function. */
public interface UMethod extends UElement {
    String getName();

    List<UParameter> getUastParameters();
}
