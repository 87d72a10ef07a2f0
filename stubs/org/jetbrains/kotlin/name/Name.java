// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.name.Name.
package org.jetbrains.kotlin.name;

/** A simple name (identifier). */
public final class Name {
    private final String name;

    private Name(String name) {
        this.name = name;
    }

    public static Name identifier(String name) {
        return new Name(name);
    }

    public String asString() {
        return name;
    }

    public String getIdentifier() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Name n && n.name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
