// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtStringTemplateExpression.
package org.jetbrains.kotlin.psi;

/** "text" */
public class KtStringTemplateExpression extends KtElementImplStub implements KtExpression {
}
