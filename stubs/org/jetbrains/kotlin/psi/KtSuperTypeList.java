// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtSuperTypeList.
package org.jetbrains.kotlin.psi;

/** : A(), B */
public class KtSuperTypeList extends KtElementImplStub {
    @Override
    protected String childSeparator() {
        return ", ";
    }
}
