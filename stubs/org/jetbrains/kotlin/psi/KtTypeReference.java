// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtTypeReference.
package org.jetbrains.kotlin.psi;

/** A type as written, e.g. String or List&lt;Book&gt;; findReferenceAt(0) gives its class's reference. */
public class KtTypeReference extends KtElementImplStub {
    /**
     * Only a KtUserType child is returned, or null, whereas the plugin also returns nullable and
     * function types here.
     */
    public KtUserType getTypeElement() {
        return childOfType(KtUserType.class);
    }
}
