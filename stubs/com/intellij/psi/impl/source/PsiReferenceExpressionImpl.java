// Part of the IntelliJ IDEA stand-in: a name used as an expression (com.intellij.psi.PsiReferenceExpression).
package com.intellij.psi.impl.source;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiExpression;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiMethodCallExpression;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceExpression;
import com.intellij.psi.PsiType;
import com.intellij.psi.PsiVariable;
import com.intellij.psi.impl.StandInPsiElement;
import com.intellij.psi.util.PsiTreeUtil;

/**
 * [qualifier.]name. It resolves as the IDE does: without a qualifier to a local variable, a
 * parameter, a field of the enclosing classes or a class; with one, to a member of the
 * qualifier's type (or of the class it names). In a call it names the method. Its type is the
 * variable's or field's type; a class name has none.
 */
public class PsiReferenceExpressionImpl extends StandInPsiElement implements PsiReferenceExpression {

    @Override
    public PsiExpression getQualifierExpression() {
        return childOfType(PsiExpression.class);
    }

    @Override
    public PsiElement getQualifier() {
        return getQualifierExpression();
    }

    @Override
    public String getReferenceName() {
        PsiElement id = getReferenceNameElement();
        return id == null ? null : id.getText();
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
    public boolean isQualified() {
        return getQualifierExpression() != null;
    }

    @Override
    public PsiType[] getTypeParameters() {
        // Always empty in this stub, unlike IntelliJ, which returns the explicit type arguments
        // written before a method name, as in this.<String>get().
        return PsiType.EMPTY_ARRAY;
    }

    private boolean isThis() {
        return getQualifierExpression() == null && "this".equals(getReferenceName());
    }

    private boolean isMethodName() {
        return getParent() instanceof PsiMethodCallExpression call && call.getMethodExpression() == this;
    }

    @Override
    public PsiElement resolve() {
        if (!isValid()) {
            return null;
        }
        String name = getReferenceName();
        if (name == null) {
            return null;
        }
        if (isThis()) {
            return PsiTreeUtil.getParentOfType(this, PsiClass.class);
        }
        PsiExpression q = getQualifierExpression();
        // Methods are matched here only by name and argument count, and unqualified ones only in
        // the enclosing classes; IntelliJ also weighs argument types and searches static imports.
        int args = isMethodName() ? ((PsiMethodCallExpression) getParent()).getArgumentList().getExpressionCount() : -1;
        PsiClass target;
        if (q == null) {
            if (args >= 0) {
                for (PsiClass c = PsiTreeUtil.getParentOfType(this, PsiClass.class); c != null;
                     c = PsiTreeUtil.getParentOfType(c, PsiClass.class)) {
                    PsiMethod m = JavaResolver.findMethod(c, name, args);
                    if (m != null) {
                        return m;
                    }
                }
                return null;
            }
            return JavaResolver.resolveSimpleName(this, name);
        }
        PsiType qt = q.getType();
        if (qt instanceof PsiClassType ct) {
            target = ct.resolve();
        } else if (q instanceof PsiReferenceExpression qr && qr.resolve() instanceof PsiClass c) {
            target = c;
        } else {
            target = null;
        }
        // An array qualifier has no class type, so arr.length resolves to null here, whereas
        // IntelliJ resolves it to the array's length field.
        if (target == null) {
            return null;
        }
        if (args >= 0) {
            return JavaResolver.findMethod(target, name, args);
        }
        PsiField f = target.findFieldByName(name, true);
        if (f != null) {
            return f;
        }
        for (PsiClass inner : target.getInnerClasses()) {
            if (name.equals(inner.getName())) {
                return inner;
            }
        }
        return null;
    }

    @Override
    public PsiType getType() {
        if (isThis()) {
            PsiClass c = PsiTreeUtil.getParentOfType(this, PsiClass.class);
            return c instanceof PsiClassImpl ci ? ci.thisType() : null;
        }
        PsiElement r = resolve();
        if (r instanceof PsiVariable v) {
            PsiExpression q = getQualifierExpression();
            return q != null && q.getType() instanceof PsiClassType qt ? JavaResolver.memberType(qt, v, v.getType()) : v.getType();
        }
        return null;
    }

    @Override
    public String getQualifiedName() {
        PsiElement r = resolve();
        return r instanceof PsiClass c && c.getQualifiedName() != null ? c.getQualifiedName() : getText();
    }

    @Override
    public PsiElement getElement() {
        return this;
    }

    @Override
    public TextRange getRangeInElement() {
        PsiElement id = getReferenceNameElement();
        return id instanceof StandInPsiElement s ? new TextRange(s.startOffset() - startOffset(), s.endOffset() - startOffset())
                : new TextRange(0, getTextLength());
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
