// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtPackageDirective.
package org.jetbrains.kotlin.psi;

/** package a.b */
public class KtPackageDirective extends KtElementImplStub {
}
