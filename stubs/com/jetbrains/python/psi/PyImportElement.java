// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyImportElement.
package com.jetbrains.python.psi;

/** One imported name: a.b [as c]. */
public interface PyImportElement extends PyElement {
    /** The imported (dotted) name as written. */
    String getImportedName();

    String getAsName();

    /** The name it binds in the file: the alias, or (import a.b) the first name, or (from x import y) y. */
    String getVisibleName();
}
