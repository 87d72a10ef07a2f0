// Stand-in for IntelliJ IDEA's UAST: org.jetbrains.uast.UastContextKt.
package org.jetbrains.uast;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiParameter;
import org.jetbrains.kotlin.asJava.LightClassUtilsKt;
import org.jetbrains.kotlin.psi.KtClassOrObject;
import org.jetbrains.kotlin.psi.KtElement;
import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtParameter;

import java.util.ArrayList;
import java.util.List;

/** Converts Java and Kotlin PSI to UAST elements. */
public final class UastContextKt {

    private UastContextKt() {
    }

    /** The UAST view of the element as the asked type (UClass, UMethod, UParameter or UElement), or null. */
    public static <T extends UElement> T toUElement(PsiElement element, Class<T> type) {
        UElement u = convert(element);
        return type.isInstance(u) ? type.cast(u) : null;
    }

    public static UElement toUElement(PsiElement element) {
        return convert(element);
    }

    private static UElement convert(PsiElement e) {
        if (e == null || !e.isValid()) {
            return null;
        }
        if (e instanceof KtClassOrObject k) {
            return new ClassView(k, LightClassUtilsKt.toLightClass(k));
        }
        if (e instanceof PsiClass c) {
            PsiElement nav = c.getNavigationElement();
            return nav instanceof KtClassOrObject k ? new ClassView(k, c) : new ClassView(c, c);
        }
        if (e instanceof KtFunction f) {
            // A Kotlin function gets no Java view, so getJavaPsi gives null, whereas in UAST a
            // Kotlin method's Java view is its light method.
            return new MethodView(f, null);
        }
        // A light method of a Kotlin function keeps itself as its source here, whereas UAST gives
        // its KtFunction as the source PSI.
        if (e instanceof PsiMethod m) {
            return new MethodView(m, m);
        }
        if (e instanceof KtParameter || e instanceof PsiParameter) {
            return new ParameterView(e);
        }
        // Expressions, fields, files and other elements give null here, whereas UAST converts them
        // too.
        return null;
    }

    private record ClassView(PsiElement source, PsiClass java) implements UClass {
        @Override
        public PsiElement getSourcePsi() {
            return source;
        }

        @Override
        public PsiElement getJavaPsi() {
            return java;
        }

        @Override
        public String getName() {
            return source instanceof KtClassOrObject k ? k.getName() : java.getName();
        }

        @Override
        public String getQualifiedName() {
            return source instanceof KtClassOrObject k ? k.getFqName().asString() : java.getQualifiedName();
        }

        @Override
        public UMethod[] getMethods() {
            List<UMethod> list = new ArrayList<>();
            // Kotlin classes list only their declared functions, whereas UAST also lists
            // constructors and property accessors.
            if (source instanceof KtClassOrObject k) {
                for (KtElement d : k.getDeclarations()) {
                    if (d instanceof KtFunction f) {
                        list.add(new MethodView(f, null));
                    }
                }
            } else {
                for (PsiMethod m : java.getMethods()) {
                    list.add(new MethodView(m, m));
                }
            }
            return list.toArray(new UMethod[0]);
        }
    }

    private record MethodView(PsiElement source, PsiMethod java) implements UMethod {
        @Override
        public PsiElement getSourcePsi() {
            return source;
        }

        @Override
        public PsiElement getJavaPsi() {
            return java;
        }

        @Override
        public String getName() {
            return source instanceof KtFunction f ? f.getName() : java.getName();
        }

        @Override
        public List<UParameter> getUastParameters() {
            List<UParameter> list = new ArrayList<>();
            if (source instanceof KtFunction f) {
                f.getValueParameters().forEach(p -> list.add(new ParameterView(p)));
            } else {
                for (PsiParameter p : java.getParameterList().getParameters()) {
                    list.add(new ParameterView(p));
                }
            }
            return list;
        }
    }

    private record ParameterView(PsiElement source) implements UParameter {
        @Override
        public PsiElement getSourcePsi() {
            return source;
        }

        @Override
        public PsiElement getJavaPsi() {
            return source instanceof PsiParameter ? source : null;
        }

        @Override
        public String getName() {
            return source instanceof KtParameter k ? k.getName() : ((PsiParameter) source).getName();
        }
    }
}
