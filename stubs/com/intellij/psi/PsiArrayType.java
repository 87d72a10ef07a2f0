// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiArrayType.
package com.intellij.psi;

/** An array type, e.g. String[]. */
public class PsiArrayType extends PsiType {
    private final PsiType componentType;

    /**
     * Unlike the IDE's PsiArrayType, equality here is identity, not component type.
     */
    public PsiArrayType(PsiType componentType) {
        this.componentType = componentType;
    }

    public PsiType getComponentType() {
        return componentType;
    }

    @Override
    public String getCanonicalText() {
        return componentType.getCanonicalText() + "[]";
    }

    @Override
    public String getPresentableText() {
        return componentType.getPresentableText() + "[]";
    }
}
