// Part of the IntelliJ IDEA stand-in: a Java annotation (com.intellij.psi.PsiAnnotation).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiAnnotationMemberValue;
import com.intellij.psi.PsiAnnotationMethod;
import com.intellij.psi.PsiAnnotationOwner;
import com.intellij.psi.PsiAnnotationParameterList;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiNameValuePair;
import com.intellij.psi.impl.StandInPsiElement;

import java.util.List;

/** @Name or @Name(attributes): its type resolves through the file's imports and package. */
public class PsiAnnotationImpl extends StandInPsiElement implements PsiAnnotation {

    @Override
    public PsiJavaCodeReferenceElement getNameReferenceElement() {
        return childOfType(PsiJavaCodeReferenceElement.class);
    }

    @Override
    public String getQualifiedName() {
        PsiJavaCodeReferenceElement ref = getNameReferenceElement();
        return ref == null ? null : ref.getQualifiedName();
    }

    @Override
    public PsiAnnotationParameterList getParameterList() {
        return childOfType(PsiAnnotationParameterList.class);
    }

    @Override
    public List<PsiNameValuePair> getAttributes() {
        PsiAnnotationParameterList list = getParameterList();
        return list == null ? List.of() : List.of(list.getAttributes());
    }

    @Override
    public PsiAnnotationMemberValue findDeclaredAttributeValue(String attributeName) {
        String n = attributeName == null ? "value" : attributeName;
        for (PsiNameValuePair p : getAttributes()) {
            if (n.equals(p.getAttributeName())) {
                return p.getValue();
            }
        }
        return null;
    }

    @Override
    public PsiAnnotationMemberValue findAttributeValue(String attributeName) {
        PsiAnnotationMemberValue v = findDeclaredAttributeValue(attributeName);
        if (v != null) {
            return v;
        }
        PsiClass type = resolveAnnotationType();
        if (type != null) {
            for (PsiMethod m : type.findMethodsByName(attributeName == null ? "value" : attributeName, false)) {
                if (m instanceof PsiAnnotationMethod am) {
                    return am.getDefaultValue();
                }
            }
        }
        return null;
    }

    @Override
    public PsiAnnotationOwner getOwner() {
        return getParent() instanceof PsiAnnotationOwner o ? o : null;
    }

    @Override
    public PsiClass resolveAnnotationType() {
        PsiJavaCodeReferenceElement ref = getNameReferenceElement();
        // Unlike IntelliJ IDEA, which gives null unless the reference resolves to an annotation
        // type, this stub casts whatever the reference resolves to, so an ordinary class comes
        // back as the annotation type.
        return ref == null ? null : (PsiClass) ref.resolve();
    }

    @Override
    public String getName() {
        PsiJavaCodeReferenceElement ref = getNameReferenceElement();
        return ref == null ? null : ref.getReferenceName();
    }

    @Override
    protected String childSeparator() {
        return "";
    }
}
