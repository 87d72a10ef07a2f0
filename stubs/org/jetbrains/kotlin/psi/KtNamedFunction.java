// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtNamedFunction.
package org.jetbrains.kotlin.psi;

/** fun name(parameters): Type { body } */
public class KtNamedFunction extends KtFunction {
}
