// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtNameReferenceExpression.
package org.jetbrains.kotlin.psi;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

/**
 * A name. In a type (KtUserType) its reference resolves the class the way the IDE does (see
 * {@link KtResolver}): a project Kotlin class (KtClass), a project Java class or a library class
 * (PsiClass).
 */
public class KtNameReferenceExpression extends KtElementImplStub implements KtExpression {

    public String getReferencedName() {
        PsiElement id = nameIdentifier();
        // Backticks are kept as written, while the Kotlin plugin's getReferencedName removes them.
        return id == null ? getText() : id.getText();
    }

    @Override
    public PsiReference getReference() {
        KtNameReferenceExpression self = this;
        return new PsiReference() {
            @Override
            public PsiElement getElement() {
                return self;
            }

            @Override
            public TextRange getRangeInElement() {
                return new TextRange(0, self.getTextLength());
            }

            @Override
            public PsiElement resolve() {
                return KtResolver.resolveReference(self);
            }

            @Override
            public String getCanonicalText() {
                return self.getReferencedName();
            }
        };
    }
}
