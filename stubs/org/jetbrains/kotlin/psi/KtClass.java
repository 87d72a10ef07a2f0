// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtClass.
package org.jetbrains.kotlin.psi;

/** A Kotlin class, interface, enum or annotation class. */
public class KtClass extends KtClassOrObject {
    /** The keyword: "class", "interface", "enum class", "annotation class", "data class", ... */
    private final String keyword;

    public KtClass(String keyword) {
        this.keyword = keyword;
    }

    public boolean isInterface() {
        return keyword.equals("interface");
    }

    public boolean isEnum() {
        return keyword.startsWith("enum");
    }

    public boolean isAnnotation() {
        return keyword.startsWith("annotation");
    }

    /**
     * These checks read only the keyword text, so a data or enum modifier in the modifier list is
     * ignored, unlike in the Kotlin plugin.
     */
    public boolean isData() {
        return keyword.startsWith("data");
    }
}
