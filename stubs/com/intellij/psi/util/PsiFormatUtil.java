// Stand-in for IntelliJ IDEA: com.intellij.psi.util.PsiFormatUtil.
package com.intellij.psi.util;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiParameter;
import com.intellij.psi.PsiType;
import com.intellij.psi.PsiVariable;

import java.util.ArrayList;
import java.util.List;

/** Short texts for PSI elements. */
public class PsiFormatUtil {

    /** A method as name(ParamType, ...), a variable as name: Type, a class (or other element) by its name. */
    public static String formatSimple(PsiNamedElement element) {
        if (element instanceof PsiMethod m) {
            List<String> types = new ArrayList<>();
            for (PsiParameter p : m.getParameterList().getParameters()) {
                PsiType t = p.getType();
                types.add(t == null ? "?" : t.getPresentableText());
            }
            return m.getName() + "(" + String.join(", ", types) + ")";
        }
        if (element instanceof PsiVariable v && !(element instanceof PsiClass)) {
            PsiType t = v.getType();
            return t == null ? v.getName() : v.getName() + ": " + t.getPresentableText();
        }
        return element.getName();
    }
}
