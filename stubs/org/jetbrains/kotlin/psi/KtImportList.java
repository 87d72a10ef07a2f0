// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtImportList.
package org.jetbrains.kotlin.psi;

/** A Kotlin file's imports. */
public class KtImportList extends KtElementImplStub {
}
