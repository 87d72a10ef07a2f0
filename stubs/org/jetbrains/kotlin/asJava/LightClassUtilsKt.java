// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.asJava.LightClassUtilsKt.
package org.jetbrains.kotlin.asJava;

import com.intellij.openapi.util.Key;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.source.JavaPsiBuilder;
import com.intellij.psi.impl.source.PsiClassImpl;
import com.intellij.psi.util.CachedValueProvider;
import com.intellij.psi.util.CachedValuesManager;
import com.intellij.psi.util.PsiModificationTracker;
import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtClassOrObject;
import org.jetbrains.kotlin.psi.KtElement;
import org.jetbrains.kotlin.psi.KtFile;
import org.jetbrains.kotlin.psi.KtNamedFunction;
import org.jetbrains.kotlin.psi.KtParameter;
import org.jetbrains.kotlin.psi.KtProperty;
import org.jetbrains.kotlin.psi.KtSuperTypeListEntry;
import org.jetbrains.kotlin.psi.KtTypeReference;
import org.jetbrains.kotlin.psi.ValueArgument;

import java.util.List;
import java.util.function.Consumer;

/**
 * The Java view (light class) of a Kotlin class: a PsiClass with the class's annotations and
 * supertypes (by their resolved qualified names), its functions as methods and its properties as
 * fields; its navigation element is the Kotlin class. Made once per class and PSI state.
 */
public final class LightClassUtilsKt {
    private static final Key<com.intellij.psi.util.CachedValue<PsiClass>> LIGHT = Key.create("LightClassUtilsKt.light");

    private LightClassUtilsKt() {
    }

    public static PsiClass toLightClass(KtClassOrObject ktClass) {
        if (ktClass == null || ktClass.getProject() == null) {
            return null;
        }
        return CachedValuesManager.getManager(ktClass.getProject()).getCachedValue(ktClass, LIGHT,
                () -> CachedValueProvider.Result.create(build(ktClass), ktClass, PsiModificationTracker.MODIFICATION_COUNT), false);
    }

    private static PsiClass build(KtClassOrObject k) {
        KtFile file = k.getContainingKtFile();
        JavaPsiBuilder b = JavaPsiBuilder.file(k.getProject(), file == null ? "" : file.getPackageName());
        boolean iface = k instanceof KtClass kc && kc.isInterface();
        boolean annotation = k instanceof KtClass kc2 && kc2.isAnnotation();
        Consumer<JavaPsiBuilder.ClassBuilder> body = cb -> {
            annotations(k.getAnnotationEntries(), (n, args) -> cb.annotation(n, args));
            for (KtSuperTypeListEntry e : k.getSuperTypeListEntries()) {
                String qn = qualified(e.getTypeReference());
                if (qn == null) {
                    continue;
                }
                PsiElement r = e.getTypeReference().findReferenceAt(0) == null ? null : e.getTypeReference().findReferenceAt(0).resolve();
                boolean superIface = r instanceof PsiClass pc ? pc.isInterface() : r instanceof KtClass kc3 && kc3.isInterface();
                if (iface || !superIface && !e.getText().endsWith(")")) {
                    if (iface) {
                        cb.extendsType(qn);
                    } else {
                        cb.implementsType(qn);
                    }
                } else if (superIface) {
                    cb.implementsType(qn);
                } else {
                    cb.extendsType(qn);
                }
            }
            // Each val or var constructor parameter here, and each property below, becomes only a
            // field. The Kotlin plugin's light class adds a getter for a non-private property
            // without const or @JvmField, and a setter for such a var. This stub adds neither.
            for (KtParameter p : k.getPrimaryConstructorParameters()) {
                if (p.hasValOrVar()) {
                    cb.field(typeText(p.getTypeReference()), p.getName(), f -> annotations(p.getAnnotationEntries(), f::annotation));
                }
            }
            for (KtElement d : k.getDeclarations()) {
                if (d instanceof KtProperty p) {
                    cb.field(typeText(p.getTypeReference()), p.getName(), f -> annotations(p.getAnnotationEntries(), f::annotation));
                } else if (d instanceof KtNamedFunction f) {
                    // A function without a written return type gets void here. The Kotlin plugin's
                    // light class does that only for a block body; for an expression body it uses
                    // the inferred type, so fun f() = 1 returns int there.
                    cb.method(f.getTypeReference() == null ? "void" : typeText(f.getTypeReference()), f.getName(), m -> {
                        annotations(f.getAnnotationEntries(), m::annotation);
                        for (KtParameter p : f.getValueParameters()) {
                            m.param(typeText(p.getTypeReference()), p.getName());
                        }
                        if (f.hasBody() && iface) {
                            m.modifiers("default").withBody();
                        } else if (!f.hasBody()) {
                            m.noBody();
                        }
                    });
                }
            }
        };
        if (annotation) {
            b.annotationType(k.getName(), body);
        } else if (iface) {
            b.interfaceClass(k.getName(), body);
        } else {
            b.clazz(k.getName(), body);
        }
        PsiClass light = b.build().getClasses()[0];
        light.putUserData(PsiClassImpl.ORIGIN, k);
        return light;
    }

    private interface AnnotationSink {
        void add(String name, String[] args);
    }

    private static void annotations(List<KtAnnotationEntry> entries, AnnotationSink sink) {
        for (KtAnnotationEntry a : entries) {
            String qn = qualified(a.getTypeReference());
            if (qn == null) {
                continue;
            }
            List<? extends ValueArgument> args = a.getValueArguments();
            String[] texts = new String[args.size()];
            for (int i = 0; i < texts.length; i++) {
                ValueArgument v = args.get(i);
                String value = v.getArgumentExpression() == null ? "" : v.getArgumentExpression().getText();
                texts[i] = v.isNamed() ? v.getArgumentName().getAsName().asString() + " = " + value : value;
            }
            sink.add(qn, texts);
        }
    }

    /** The qualified name a type reference resolves to, or the name as written. */
    private static String qualified(KtTypeReference t) {
        if (t == null || t.getTypeElement() == null) {
            return null;
        }
        var ref = t.findReferenceAt(0);
        PsiElement r = ref == null ? null : ref.resolve();
        if (r instanceof PsiClass pc && pc.getQualifiedName() != null) {
            return pc.getQualifiedName();
        }
        if (r instanceof KtClassOrObject kc) {
            return kc.getFqName().asString();
        }
        return t.getTypeElement().getQualifiedText();
    }

    private static String typeText(KtTypeReference t) {
        if (t == null) {
            return "java.lang.Object";
        }
        String q = qualified(t);
        String text = t.getText();
        int lt = text.indexOf('<');
        // Types keep their Kotlin names, as resolved or as written, so Int stays Int here. The
        // Kotlin plugin's light class maps them to Java types such as int.
        return (q == null ? text : q) + (lt >= 0 ? text.substring(lt) : "");
    }
}
