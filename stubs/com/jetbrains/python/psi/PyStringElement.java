// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyStringElement.
package com.jetbrains.python.psi;

/** One string token, e.g. "abc" or f"x". */
public interface PyStringElement extends PyElement {
    /** The range of the content (without prefix and quotes) in the element's text. */
    com.intellij.openapi.util.TextRange getContentRange();

    String getContent();

    String getQuote();
}
