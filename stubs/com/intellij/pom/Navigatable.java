// Stand-in for IntelliJ IDEA: com.intellij.pom.Navigatable.
package com.intellij.pom;

/** Something the IDE can show to the user, e.g. by opening an editor at a place. */
public interface Navigatable {
    Navigatable[] EMPTY_NAVIGATABLE_ARRAY = new Navigatable[0];

    void navigate(boolean requestFocus);

    boolean canNavigate();

    boolean canNavigateToSource();
}
