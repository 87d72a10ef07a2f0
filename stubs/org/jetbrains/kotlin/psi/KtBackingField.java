// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtBackingField.
package org.jetbrains.kotlin.psi;

/** An explicit backing field of a property: field = initializer. */
public class KtBackingField extends KtElementImplStub {
    @Override
    public String getName() {
        return "field";
    }
}
