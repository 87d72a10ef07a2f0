/*
 * Builds parameter rows for a Kotlin annotation entry, as JavaParamList does. It resolves the
 * entry's type reference to a PsiClass and lists each of its annotation methods. Values come from
 * the entry's own arguments through the private value method. If any resolution step yields null
 * or a non-class, init is never called and the panel stays without a table.
 */
package com.obriro.elements.ext.explorer.annotationview;

import com.intellij.psi.PsiAnnotationMethod;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

import java.util.Arrays;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtTypeReference;
import org.jetbrains.kotlin.psi.ValueArgument;

public class KtParamList extends AbstractParamList {

    public KtParamList(KtAnnotationEntry pa) {
        if (pa == null) {
            return;
        }
        KtTypeReference r = pa.getTypeReference();
        if (r == null) {
            return;
        }
        // Takes the reference at offset 0 of the type reference, the start of its text.
        PsiReference pr = r.findReferenceAt(0);
        if (pr == null) {
            return;
        }
        PsiElement pe = pr.resolve();
        if (pe instanceof PsiClass pc) {
            Arrays.stream(pc.getMethods()).forEach(pm -> {
                if (pm instanceof PsiAnnotationMethod pam) {
                    params.add(new Param(pm.getName(),
                            value(pa, pm.getName()),
                            pam.getDefaultValue() == null || pam.getDefaultValue().getText() == null ?
                                    "" : pam.getDefaultValue().getText()));
                }
            });
            init(pc);
        }
    }

    private String value(KtAnnotationEntry pa, String fi) {
        for (ValueArgument va : pa.getValueArguments()) {
            // A named argument matches by name, while an unnamed one matches only the value
            // parameter, so other parameters given positionally show as empty. The first match
            // wins: @Foo("x") gives x for value and an empty string for the rest.
            if ((va.isNamed() && va.getArgumentName().getAsName().asString().equals(fi)) || (!va.isNamed() && fi.equals("value"))) {
                if (va.getArgumentExpression() == null) {
                    return "";
                }
                String v = va.getArgumentExpression().getText();
                if (v == null) {
                    return "";
                }
                v = v.startsWith("\"") ? v.substring(1) : v;
                v = v.endsWith("\"") ? v.substring(0, v.length() - 1) : v;
                return v;
            }
        }
        // No matching argument yields an empty string, never null.
        return "";
    }

}
