// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a name (com.obriro.javascript.psi.js.JsReferenceExpression).
package com.obriro.javascript.psi.js.impl;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.tree.IElementType;
import com.obriro.javascript.psi.js.JsExpression;
import com.obriro.javascript.psi.js.JsReferenceExpression;

/**
 * [qualifier.]name. An unqualified name resolves to the file's declaration of it (a variable,
 * function or class); a qualified one is not resolved (its qualifier's members are not modelled).
 */
public class JsReferenceExpressionImpl extends JsElementImpl implements JsReferenceExpression {
    public static final IElementType DOT = new IElementType("DOT");

    /** Its tokens too (qualifier, dot, name), as the IDE's composite reference expressions give them. */
    @Override
    public PsiElement[] getChildren() {
        return allChildren().toArray(PsiElement.EMPTY_ARRAY);
    }

    @Override
    public String getReferenceName() {
        PsiElement id = nameIdentifier();
        return id == null ? null : id.getText();
    }

    @Override
    public JsExpression getQualifier() {
        return childOfType(JsExpression.class);
    }

    @Override
    public PsiReference getReference() {
        JsReferenceExpressionImpl self = this;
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
                if (self.getQualifier() != null || !self.isValid()) {
                    return null;
                }
                PsiFile f = self.getContainingFile();
                return f == null ? null : JsPsiBuilder.findDeclaration(f, self.getReferenceName());
            }

            @Override
            public String getCanonicalText() {
                return self.getText();
            }
        };
    }
}
