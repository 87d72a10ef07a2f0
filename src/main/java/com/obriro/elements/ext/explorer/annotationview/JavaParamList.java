/*
 * Builds parameter rows for a Java annotation. Each annotation method of the resolved annotation
 * type becomes a Param holding its name, the text used at this annotation, and its default text or
 * an empty string. If the annotation or its type is missing, init is skipped and the panel has no
 * table.
 */
package com.obriro.elements.ext.explorer.annotationview;

import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiAnnotationMethod;
import com.intellij.psi.PsiClass;

import java.util.Arrays;

public class JavaParamList extends AbstractParamList {

    public JavaParamList(PsiAnnotation pa) {
        if (pa == null) {
            return;
        }
        PsiClass pc = pa.resolveAnnotationType();
        if (pc == null) {
            return;
        }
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
