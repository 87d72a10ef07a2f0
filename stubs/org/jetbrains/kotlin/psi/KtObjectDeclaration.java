// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtObjectDeclaration.
package org.jetbrains.kotlin.psi;

/** object Name { ... } */
public class KtObjectDeclaration extends KtClassOrObject {
}
