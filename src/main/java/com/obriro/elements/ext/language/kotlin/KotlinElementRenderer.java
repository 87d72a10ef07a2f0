/*
 * Builds HTML titles, tips, body parts and Swing labels for Kotlin classes, functions, properties,
 * parameters and annotation entries, passing other elements to the Java renderer it extends.
 * title(PsiElement) and tip work on a raw element, while title(RoledPsiElement, ...) and body
 * format a role-wrapped element by the type of its anchor. Text is assembled from the Formats
 * helpers and wrapped in html. A type name containing "java.lang" or "kotlin." is shown as plain
 * text; any other type name becomes a link.
 */
package com.obriro.elements.ext.language.kotlin;

import com.obriro.elements.ext.language.java.JavaElementRenderer;
import com.obriro.elements.ext.utils.KotlinUtils;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.language.ElementRenderer;
import com.obriro.elements.ui.HandleElement;
import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiLiteralExpression;
import com.intellij.psi.PsiModifierList;
import com.intellij.psi.PsiStatement;
import com.intellij.psi.impl.PomTargetPsiElementImpl;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtBackingField;
import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtFile;
import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtParameter;
import org.jetbrains.kotlin.psi.KtProperty;
import org.jetbrains.kotlin.psi.KtVariableDeclaration;

import static com.obriro.elements.ext.utils.KotlinUtils.className;
import static com.obriro.elements.ext.utils.KotlinUtils.clazz;
import static com.obriro.elements.ext.utils.KotlinUtils.function;
import static com.obriro.elements.utils.Formats.a;
import static com.obriro.elements.utils.Formats.html;
import static com.obriro.elements.utils.Formats.link;
import static com.obriro.elements.utils.Formats.plain;
import static com.obriro.elements.utils.Formats.prefix;
import static com.obriro.elements.utils.Formats.suffix;
import static com.obriro.elements.utils.Formats.suffix90;

public class KotlinElementRenderer extends JavaElementRenderer {
    @Override
    public boolean accept(PsiElement pe) {
        return pe instanceof KtClass ||
                pe instanceof KtFunction ||
                pe instanceof KtVariableDeclaration ||
                pe instanceof KtAnnotationEntry;
    }

    @Override
    public String title(PsiElement pe) {
        // The checks run in order and the first match wins. A class gets its className as suffix,
        // functions and backing fields get the className of their owning class, and parameters and
        // statements get a "clazz.function" suffix; for example, function foo in class Bar shows
        // "foo" followed by Bar's class name.
        return pe instanceof KtClass kc ?
                html(plain(kc.getName()) + " " + suffix(className(kc)))
                : pe instanceof KtFunction kf ?
                html(plain(kf.getName()) + " " + suffix(className(clazz(kf))))
                : pe instanceof KtBackingField pf ?
                html(plain(pf.getName()) + " " + suffix(className(clazz(pf))))
                : pe instanceof KtParameter pp ?
                html(plain(pp.getName()) + " " + suffix(clazz(pp) + "." + function(pp)))
                : pe instanceof PsiStatement ps ?
                html(plain(ps.getText()) + " " + suffix(clazz(ps) + "." + function(ps)))
                : super.title(pe);
    }

    @Override
    public String title(RoledPsiElement rpe, String prefix, String link) {
        // The branch is chosen by the type of the anchor, not by the role element, so every role
        // on a class anchor renders as a class.
        PsiElement pe = rpe.anchor();
        if (pe instanceof KtClass) {
            return html(plain(rpe.name()) + " " + prefix(prefix) + " " + suffix(rpe.canonical()));
        } else if (pe instanceof KtFunction) {
            String qn = rpe.ptName();
            if (qn != null) {
                // For example, ptName "kotlin.String" is written inline as "name():
                // kotlin.String", while "com.acme.User" is passed to a() as a separate link.
                return (qn.contains("java.lang") || qn.contains("kotlin.")) ?
                        html(plain(rpe.name() + "(): " + rpe.ptName()) + prefix(prefix) + " " + link(link) + " " + suffix(rpe.canonical()))
                        : html(plain(rpe.name() + "(): ") + a(rpe.ptName()) + " " + prefix(prefix) + " " + link(link) + " " + suffix(rpe.canonical()));
            } else {
                // With no type name, the function shows only its name and "()".
                return html(plain(rpe.name() + "() ") + prefix(prefix) + " " + link(link) + " " + suffix(rpe.canonical()));
            }
        } else if (pe instanceof KtProperty) {
            String qn = rpe.ptName();
            if (qn != null) {
                // Properties follow the same type-name rule as functions, but without the "()".
                return (qn.contains("java.lang") || qn.contains("kotlin.")) ?
                        html(plain(rpe.name() + ": " + rpe.ptName()) + " " + prefix(prefix) + " " + link(link) + suffix(rpe.canonical()))
                        : html(plain(rpe.name() + ": ") + a(rpe.ptName()) + " " + prefix(prefix) + " " + link(link) + " " + suffix(rpe.canonical()));
            } else {
                // With no type name, the title omits the link argument.
                return html(plain(rpe.name() + " " + prefix(prefix)) + " " + suffix(rpe.canonical()));
            }
        } else {
            return super.title(rpe, prefix, link);
        }
    }

    @Override
    public List<HandleElement> body(RoledPsiElement rpe, String prefix, String link, Icon icon) {
        // Unlike title, body uses neither prefix nor link for the Kotlin cases.
        PsiElement pe = rpe.anchor();
        if (pe instanceof KtClass) {
            return List.of(
                    new ElementRenderer.IconText(html(plain(rpe.name()) + " " + suffix(rpe.canonical())), icon)
            );
        } else if (pe instanceof KtFunction) {
            String qn = rpe.ptName();
            if (qn != null) {
                // With a non-built-in type, the body splits into three parts: icon text with the
                // name, a ClassLink for the type, and a Text for the canonical name.
                return (qn.contains("java.lang") || qn.contains("kotlin.")) ?
                        List.of(new ElementRenderer.IconText(html(plain(rpe.name() + "(): " + rpe.ptName()) + " " + suffix(rpe.canonical())), icon))
                        : List.of(new ElementRenderer.IconText(html(plain(rpe.name() + "():")), icon), new ClassLink(html(a(rpe.ptName()))), new Text(html(suffix(rpe.canonical()))));
            } else {
                return List.of(new ElementRenderer.IconText(html(plain(rpe.name()) + "() " + suffix(rpe.canonical())), icon));
            }
        } else if (pe instanceof KtProperty) {
            String qn = rpe.ptName();
            if (qn != null) {
                return (qn.contains("java.lang") || qn.contains("kotlin.")) ?
                        List.of(new ElementRenderer.IconText(html(plain(rpe.name() + ": " + rpe.ptName()) + " " + suffix(rpe.canonical())), icon))
                        : List.of(new ElementRenderer.IconText(html(plain(rpe.name() + ":")), icon), new ClassLink(html(a(rpe.ptName()))), new Text(html(suffix(rpe.canonical()))));
            } else {
                return List.of(new ElementRenderer.IconText(html(plain(rpe.name()) + " " + suffix(rpe.canonical())), icon));
            }
        } else {
            return super.body(rpe, prefix, link, icon);
        }
    }

    @Override
    public void render(JLabel label, Object pe) {
        // A navigable POM target is swapped for its navigation element, so the Kotlin branches
        // below can match the declaration it points to; a non-navigable target falls through
        // unchanged.
        if (pe instanceof PomTargetPsiElementImpl pt && pt.canNavigate()) {
            pe = pt.getNavigationElement();
        }
        if (pe instanceof KtClass pc) {
            label.setIcon(AllIcons.Nodes.Class);
            label.setText(html(plain(pc.getName()) + " " + suffix90(canonical(pc))));
        } else if (pe instanceof KtFunction pm) {
            label.setIcon(AllIcons.Nodes.Function);
            // Functions show the containing file's canonical path rather than a class name, so
            // top-level functions also get a location.
            PsiFile pf = pm.getContainingFile();
            label.setText(html(plain(pm.getName()) + " " + suffix90(pf.getVirtualFile().getCanonicalPath())));
        } else if (pe instanceof KtProperty) {
            KtProperty prop = (KtProperty) pe;
            label.setIcon(AllIcons.Nodes.Field);
            // For a property with no enclosing KtClass this is null, and canonical(null) returns
            // "", so the suffix is empty.
            KtClass propClass = PsiTreeUtil.getParentOfType(prop, KtClass.class);
            label.setText(html(plain(prop.getName()) + " " + suffix90(canonical(propClass))));
        } else if (pe instanceof KtParameter) {
            KtParameter param = (KtParameter) pe; // 转换为KtParameter
            label.setIcon(AllIcons.Nodes.Parameter);
            // The parameter's grandparent is taken as its owner. When the owner sits directly in a
            // KtClass, for example a class's primary constructor, the class's canonical name is
            // shown; otherwise the owner's source text is shown.
            if(param.getParent()!=null){
                PsiElement owner = param.getParent().getParent();
                if(owner != null && owner.getParent() instanceof KtClass){
                    label.setText(html(plain(param.getName()) + " " + suffix90(canonical((KtClass) owner.getParent()))));
                }else if(owner != null){
                    label.setText(html(plain(param.getName()) + " " + suffix90(owner.getText())));
                }else{
                    label.setText(html(plain(param.getName())));
                }
            } else {
                label.setText(html(plain(param.getName())));
            }
        } else if (pe instanceof PsiLiteralExpression ex) {
            // Quotes are stripped for use as the prefix, so the literal "/api" gives /api.
            String prefix = ex.getText().replace("\"","");
            // The literal is looked up three levels up to find an annotation entry that holds it.
            PsiElement p2 = ex.getParent().getParent().getParent();
            if (p2 instanceof KtAnnotationEntry pa) {
                PsiElement ow = pa.getParent();
                if (ow instanceof PsiModifierList pml) {
                    PsiElement pe2 = pml.getParent();
                    // If the modifier list belongs to neither a class nor a function, the label is
                    // left as it was.
                    if (pe2 instanceof KtClass pc1) {
                        label.setIcon(AllIcons.Nodes.Class);
                        label.setText(html(plain(pc1.getName()) + " " + prefix(prefix) + " " + suffix90(canonical(pc1))));
                    } else if (pe2 instanceof KtFunction pm1) {
                        label.setIcon(AllIcons.Nodes.Method);
                        PsiFile pf2 = pm1.getContainingFile();
                        label.setText(html(plain(pm1.getName()) + " " + prefix(prefix) + " " + suffix90(pf2.getVirtualFile().getCanonicalPath())));
                    }
                } else {
                    label.setIcon(AllIcons.Nodes.Variable);
                    label.setText(html(plain(ex.getText()) + " " + suffix90(p2.getText())));
                }
            } else {
                label.setIcon(AllIcons.Nodes.Variable);
                if (p2 != null) {
                    label.setText(html(plain(ex.getText()) + " " + suffix90(p2.getText())));
                } else {
                    // With no third-level ancestor, the grandparent's text is used as the suffix.
                    label.setText(html(plain(ex.getText()) + " " + suffix90(ex.getParent().getParent().getText())));
                }
            }
        } else {
            super.render(label, pe);
        }
    }

    @Override
    public String tip(PsiElement pe) {
        // Tips are bare names; an annotation entry's name comes from KotlinUtils.annotationName.
        return pe instanceof KtClass kc ?
                kc.getName()
                : pe instanceof KtFunction kf ?
                kf.getName()
                : pe instanceof KtVariableDeclaration pv ?
                pv.getName()
                : pe instanceof KtAnnotationEntry pa ?
                KotlinUtils.annotationName(pa)
                : super.tip(pe);
    }

    /**
     * Returns "" for null or for a class outside a KtFile. getFqName is preferred; otherwise the
     * package is joined with the name, so package "com.acme" and class "Foo" give "com.acme.Foo",
     * and the default package gives just "Foo".
     */
    private static String canonical(KtClass kt) {
        String name = "";
        if (kt != null) {
            PsiFile file = kt.getContainingFile();
            if (file instanceof KtFile kf) {
                String pkg = kf.getPackageName();
                name = kt.getFqName() != null ? kt.getFqName().asString()
                        : (pkg.isEmpty() ? "" : pkg + ".") + kt.getName();
            }
        }
        return name;
    }
}
