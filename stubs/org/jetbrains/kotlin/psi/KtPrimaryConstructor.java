// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtPrimaryConstructor.
package org.jetbrains.kotlin.psi;

/** The constructor in a class header: class A(val x: Int). */
public class KtPrimaryConstructor extends KtConstructor<KtPrimaryConstructor> {
}
