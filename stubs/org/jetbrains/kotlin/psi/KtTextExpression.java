// Part of the Kotlin plugin stand-in: Kotlin code kept as plain text by the builder.
package org.jetbrains.kotlin.psi;

/** An expression whose inside the run did not build. */
public class KtTextExpression extends KtElementImplStub implements KtExpression {
}
