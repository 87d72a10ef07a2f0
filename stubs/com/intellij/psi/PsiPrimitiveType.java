// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiPrimitiveType.
package com.intellij.psi;

/** A primitive type (int, boolean, ..., void). */
public class PsiPrimitiveType extends PsiType {
    private final String name;

    PsiPrimitiveType(String name) {
        this.name = name;
    }

    /** The primitive type of that keyword, or null. */
    public static PsiPrimitiveType forName(String name) {
        for (PsiPrimitiveType t : new PsiPrimitiveType[]{BYTE, CHAR, DOUBLE, FLOAT, LONG, INT, SHORT, BOOLEAN, VOID}) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return null;
    }

    @Override
    public String getCanonicalText() {
        return name;
    }

    @Override
    public String getPresentableText() {
        return name;
    }
}
