// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtValueArgumentName.
package org.jetbrains.kotlin.psi;

import org.jetbrains.kotlin.name.Name;

/** The name of a named argument. */
public class KtValueArgumentName extends KtElementImplStub {
    public Name getAsName() {
        // The raw text is used, so a backticked name keeps its backticks, unlike the plugin, which
        // unquotes the referenced name.
        return Name.identifier(getText());
    }
}
