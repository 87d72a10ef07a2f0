// Stand-in for IntelliJ IDEA's UAST: org.jetbrains.uast.UParameter.
package org.jetbrains.uast;

/** A parameter of a method. */
public interface UParameter extends UElement {
    String getName();
}
