// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.ValueArgument.
package org.jetbrains.kotlin.psi;

/** An argument of a call or annotation, maybe named. */
public interface ValueArgument {
    KtValueArgumentName getArgumentName();

    KtExpression getArgumentExpression();

    boolean isNamed();
}
