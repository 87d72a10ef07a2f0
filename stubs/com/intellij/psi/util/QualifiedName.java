// Stand-in for IntelliJ IDEA: com.intellij.psi.util.QualifiedName.
package com.intellij.psi.util;

import java.util.List;

/** A dotted name as its components, e.g. app.route. */
public final class QualifiedName {
    private final List<String> components;

    private QualifiedName(List<String> components) {
        this.components = List.copyOf(components);
    }

    public static QualifiedName fromDottedString(String dotted) {
        return new QualifiedName(List.of(dotted.split("\\.")));
    }

    public static QualifiedName fromComponents(List<String> components) {
        return new QualifiedName(components);
    }

    public List<String> getComponents() {
        return components;
    }

    public String getLastComponent() {
        return components.isEmpty() ? null : components.get(components.size() - 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedName q && q.components.equals(components);
    }

    @Override
    public int hashCode() {
        return components.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", components);
    }
}
