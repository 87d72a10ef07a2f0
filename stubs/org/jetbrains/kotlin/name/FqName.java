// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.name.FqName.
package org.jetbrains.kotlin.name;

/** A dotted qualified name, e.g. com.acme.Book. */
public final class FqName {
    public static final FqName ROOT = new FqName("");

    private final String name;

    public FqName(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }

    public boolean isRoot() {
        return name.isEmpty();
    }

    public Name shortName() {
        return Name.identifier(name.substring(name.lastIndexOf('.') + 1));
    }

    /**
     * The root's parent is ROOT in this stub, while the Kotlin plugin's FqName throws
     * IllegalStateException for it.
     */
    public FqName parent() {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? ROOT : new FqName(name.substring(0, dot));
    }

    public FqName child(Name child) {
        return new FqName(isRoot() ? child.asString() : name + "." + child.asString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName f && f.name.equals(name);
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
