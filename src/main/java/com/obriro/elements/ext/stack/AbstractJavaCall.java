/*
 * Matches Java method calls against one fully qualified target given by method(), such as
 * "java.util.List.add", and wraps each matching call in a RoledJavaElement bound to this matcher.
 * The constructor splits that target once into class and method parts. element() then compares the
 * call's reference name and the qualifier's static type against those parts.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiExpression;
import com.intellij.psi.PsiMethodCallExpression;
import com.intellij.psi.PsiType;

import java.util.Arrays;

public abstract class AbstractJavaCall extends AbstractUATElement<PsiMethodCallExpression> {

    /**
     * Everything before the last dot of method(); for "java.util.List.add" this is
     * "java.util.List".
     */
    private final String className;

    private final String methodName;

    /**
     * method() runs here, before subclass field initializers, so subclass implementations must
     * return a value that does not depend on their own fields.
     */
    public AbstractJavaCall() {
        String[] arr = method().split("\\.");
        this.className = String.join(".", Arrays.copyOf(arr, arr.length - 1));
        arr = method().split("\\.");
        // With no dot in method(), the method name is the whole string and the class name is
        // empty.
        this.methodName = arr[arr.length - 1];
    }

    @Override
    public abstract String role();

    public abstract String method();

    @Override
    public RoledPsiElement element(PsiMethodCallExpression element) {
        // The name check comes first, so the qualifier type is only read for calls with the right
        // method name.
        String methodName = element.getMethodExpression().getReferenceName();
        if (methodName != null && methodName.equals(this.methodName)) {
            PsiExpression qualifier = element.getMethodExpression().getQualifierExpression();
            PsiType pt = qualifier != null ? qualifier.getType() : null;
            if (pt != null) {
                String className = pt.getCanonicalText();
                int typeArgs = className.indexOf('<');
                if (typeArgs >= 0) {
                    className = className.substring(0, typeArgs);
                }
                // Type arguments are dropped, so "java.util.List<String>" matches "java.util.List".
                // A nested type matches its outer class ("User.UserBuilder" matches "User"), but
                // "java.util.ListIterator" does not. Calls without a qualifier or with an
                // unresolved type never match.
                if (className.equals(this.className)
                        || className.startsWith(this.className + ".")) {
                    return new RoledJavaElement(element, this);
                }
            }
        }
        return null;
    }

    @Override
    public Class<PsiMethodCallExpression> markingClass() {
        return PsiMethodCallExpression.class;
    }

    protected boolean ancestors() {
        return false;
    }
}
