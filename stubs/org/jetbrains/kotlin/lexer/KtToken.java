// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.lexer.KtToken.
package org.jetbrains.kotlin.lexer;

import com.intellij.psi.tree.IElementType;

/** A Kotlin token type; tokenId numbers the Kotlin tokens (the identifier is 46). */
public class KtToken extends IElementType {
    /** The Kotlin identifier token. */
    public static final KtToken IDENTIFIER = new KtToken("IDENTIFIER", 46);

    public final int tokenId;

    public KtToken(String debugName, int tokenId) {
        super(debugName);
        this.tokenId = tokenId;
    }
}
