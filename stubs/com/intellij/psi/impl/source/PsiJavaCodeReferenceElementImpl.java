// Part of the IntelliJ IDEA stand-in: a Java class name in code (com.intellij.psi.PsiJavaCodeReferenceElement).
package com.intellij.psi.impl.source;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiType;
import com.intellij.psi.impl.StandInPsiElement;

/**
 * A reference to a class by a (possibly qualified) name, e.g. in an annotation, an extends list or
 * a new expression. It is its own PsiReference and resolves through {@link JavaResolver}.
 */
public class PsiJavaCodeReferenceElementImpl extends StandInPsiElement implements PsiJavaCodeReferenceElement {
    private final String name;
    private final PsiType[] typeArguments;

    /** name: the name as written, without type arguments. */
    public PsiJavaCodeReferenceElementImpl(String name, PsiType[] typeArguments) {
        this.name = name;
        this.typeArguments = typeArguments;
    }

    /** The name as written. */
    public String writtenName() {
        return name;
    }

    @Override
    public String getReferenceName() {
        return name.substring(name.lastIndexOf('.') + 1);
    }

    @Override
    public PsiElement getReferenceNameElement() {
        return childOfType(PsiIdentifierImpl.class);
    }

    @Override
    public PsiElement nameIdentifier() {
        return getReferenceNameElement();
    }

    @Override
    public PsiElement getQualifier() {
        return childOfType(PsiJavaCodeReferenceElement.class);
    }

    @Override
    public boolean isQualified() {
        return name.contains(".");
    }

    @Override
    public PsiType[] getTypeParameters() {
        return typeArguments.clone();
    }

    @Override
    public String getQualifiedName() {
        PsiClass c = resolve();
        return c != null && c.getQualifiedName() != null ? c.getQualifiedName() : name;
    }

    @Override
    public PsiClass resolve() {
        return isValid() ? JavaResolver.resolveClassName(this, name, getParent() instanceof PsiAnnotation) : null;
    }

    @Override
    public PsiElement getElement() {
        return this;
    }

    @Override
    public TextRange getRangeInElement() {
        // The range covers the whole text, including the qualifier and type arguments; IntelliJ's
        // range covers only the reference name, for example just C in a.b.C.
        return new TextRange(0, getTextLength());
    }

    @Override
    public String getCanonicalText() {
        return getQualifiedName();
    }

    @Override
    public PsiReference getReference() {
        return this;
    }

    @Override
    public String getName() {
        return getReferenceName();
    }
}
