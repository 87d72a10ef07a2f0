// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.impl.PyReferenceExpressionImpl.
package com.jetbrains.python.psi.impl;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.impl.StandInPsiElement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyReferenceExpression;

/** [qualifier.]name; its reference resolves as the IDE does (see PyResolver). */
public class PyReferenceExpressionImpl extends PyElementImpl implements PyReferenceExpression {

    @Override
    public String getReferencedName() {
        PsiElement id = nameIdentifier();
        return id == null ? null : id.getText();
    }

    @Override
    public String getName() {
        return getReferencedName();
    }

    @Override
    public PyExpression getQualifier() {
        return childOfType(PyExpression.class);
    }

    @Override
    public boolean isQualified() {
        return getQualifier() != null;
    }

    /**
     * Gives a plain reference with a single resolve() result from PyResolver, whereas IntelliJ's
     * PyReferenceExpressionImpl hands out a poly-variant reference that can resolve to several
     * targets.
     */
    @Override
    public PsiReference getReference() {
        PyReferenceExpressionImpl self = this;
        return new PsiReference() {
            @Override
            public PsiElement getElement() {
                return self;
            }

            @Override
            public TextRange getRangeInElement() {
                PsiElement id = nameIdentifier();
                return id instanceof StandInPsiElement s ? new TextRange(s.startOffset() - startOffset(), s.endOffset() - startOffset())
                        : new TextRange(0, getTextLength());
            }

            @Override
            public PsiElement resolve() {
                return PyResolver.resolveReference(self);
            }

            @Override
            public String getCanonicalText() {
                return self.getText();
            }
        };
    }
}
