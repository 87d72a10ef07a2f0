// Part of the IntelliJ IDEA stand-in: an extends or implements list (com.intellij.psi.PsiReferenceList).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiReferenceList;
import com.intellij.psi.impl.StandInPsiElement;

import java.util.ArrayList;
import java.util.List;

/** extends A, B or implements C */
public class PsiReferenceListImpl extends StandInPsiElement implements PsiReferenceList {
    /** Which list it is: "extends", "implements" or "throws". */
    private final String role;

    public PsiReferenceListImpl(String role) {
        this.role = role;
    }

    /**
     * The role is a plain string in this stub; IntelliJ's PsiReferenceList.getRole returns a Role
     * enum value.
     */
    public String getRole() {
        return role;
    }

    @Override
    public PsiJavaCodeReferenceElement[] getReferenceElements() {
        return childrenOfType(PsiJavaCodeReferenceElement.class).toArray(new PsiJavaCodeReferenceElement[0]);
    }

    @Override
    public PsiClassType[] getReferencedTypes() {
        List<PsiClassType> types = new ArrayList<>();
        for (PsiJavaCodeReferenceElementImpl r : childrenOfType(PsiJavaCodeReferenceElementImpl.class)) {
            types.add(new PsiClassTypeImpl(r, r.writtenName(), r.getTypeParameters()));
        }
        return types.toArray(PsiClassType.EMPTY_ARRAY);
    }

    @Override
    protected String childSeparator() {
        return ", ";
    }
}
