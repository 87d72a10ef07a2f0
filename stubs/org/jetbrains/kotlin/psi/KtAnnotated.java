// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtAnnotated.
package org.jetbrains.kotlin.psi;

import java.util.List;

/** A Kotlin declaration with annotations. */
public interface KtAnnotated extends KtElement {
    List<KtAnnotationEntry> getAnnotationEntries();
}
