/*
 * Turns Java PSI elements into display text and icons for the element lists. accept picks the node
 * kinds handled; title and tip give an HTML heading and a plain tooltip. The role-aware title and
 * body build lines for a RoledPsiElement from its anchor's kind plus its name, type name and
 * canonical name, and render fills a Swing label for any object. Java kinds are handled here and
 * the rest go to DefaultElementRenderer. Text is assembled from Formats pieces joined with spaces
 * and wrapped by html.
 */
package com.obriro.elements.ext.language.java;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.language.DefaultElementRenderer;
import com.obriro.elements.service.language.ElementRenderer;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiAnnotationOwner;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiLiteralExpression;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiMethodCallExpression;
import com.intellij.psi.PsiModifierList;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiParameter;
import com.intellij.psi.PsiStatement;
import com.intellij.psi.PsiVariable;
import com.intellij.psi.impl.PomTargetPsiElementImpl;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;

public class JavaElementRenderer extends DefaultElementRenderer {

    @Override
    public boolean accept(PsiElement pe) {
        // PomTargetPsiElementImpl is accepted so declarations reached through POM targets can be
        // shown; render unwraps them before choosing an icon.
        return pe instanceof PsiClass
                || pe instanceof PsiMethod
                || pe instanceof PsiVariable
                || pe instanceof PsiAnnotation
                || pe instanceof PsiMethodCallExpression
                || pe instanceof PsiLiteralExpression
                || pe instanceof PomTargetPsiElementImpl;
    }

    @Override
    public String title(PsiElement pe) {
        // A class heading shows its own qualified name. Method and field headings show the
        // qualified name of the enclosing class found by JavaUtils.clazz. Parameters and
        // statements show the enclosing class and method joined by a dot.
        return pe instanceof PsiClass pc
                ? Formats.html(Formats.plain(pc.getName()) + " " + Formats.suffix(pc.getQualifiedName()))
                : pe instanceof PsiMethod pm
                ? Formats.html(Formats.plain(pm.getName()) + " " + Formats.suffix(JavaUtils.clazz(pm).getQualifiedName()))
                : pe instanceof PsiField pf
                ? Formats.html(Formats.plain(pf.getName()) + " " + Formats.suffix(JavaUtils.clazz(pf).getQualifiedName()))
                : pe instanceof PsiParameter pp
                ? Formats.html(Formats.plain(pp.getName()) + " " + Formats.suffix(JavaUtils.clazz(pp) + "." + JavaUtils.method(pp)))
                : pe instanceof PsiStatement ps
                ? Formats.html(Formats.plain(ps.getText()) + " " + Formats.suffix(JavaUtils.clazz(ps) + "." + JavaUtils.method(ps)))
                : super.title(pe);
    }

    @Override
    public String title(RoledPsiElement rpe, String prefix, String link) {
        // The layout is chosen by the anchor's kind, while the shown name, type name and canonical
        // name come from the RoledPsiElement itself.
        PsiElement pe = rpe.anchor();
        if (pe instanceof PsiClass) return Formats.html(Formats.plain(rpe.name())
                + " " + Formats.prefix(prefix) + " " + Formats.suffix(rpe.canonical()));
        if (pe instanceof PsiMethod) {
            // ptName is the type shown after the colon; a method without one is shown with empty
            // parentheses and no type.
            if (rpe.ptName() != null) {
                String qn = rpe.canonical();
                // When the element's canonical name is null or contains java.lang, the type stays
                // plain text; any other canonical name wraps the type with Formats.a. For example,
                // a canonical name of java.lang.Object gives plain text.
                if (qn == null || qn.contains("java.lang")) return Formats.html(
                        Formats.plain(rpe.name() + "(): " + rpe.ptName())
                                + Formats.prefix(prefix) + " " + Formats.link(link) + " " + Formats.suffix(rpe.canonical())
                );
                return Formats.html(
                        Formats.plain(rpe.name() + "(): ")
                                + Formats.a(rpe.ptName())
                                + " " + Formats.prefix(prefix) + " " + Formats.link(link) + " " + Formats.suffix(rpe.canonical())
                );
            }
            return Formats.html(Formats.plain(rpe.name()+ "() ") + Formats.prefix(prefix) + " " +
                    Formats.link(link) + " " + Formats.suffix(rpe.canonical()));

        }
        // Fields follow the same choice as methods, with a colon and no parentheses.
        if (pe instanceof PsiField) {
            if (rpe.ptName() != null) {
                String qn = rpe.canonical();
                if (qn == null || qn.contains("java.lang")) return Formats.html(
                        Formats.plain(rpe.name() + ": " + rpe.ptName())
                                + " " + Formats.prefix(prefix) + " " + Formats.link(link) + Formats.suffix(rpe.canonical())
                );
                return Formats.html(
                        Formats.plain(rpe.name()+ ": ")
                                + Formats.a(rpe.ptName())
                                + " " + Formats.prefix(prefix) + " " + Formats.link(link) + " " + Formats.suffix(rpe.canonical())
                );
            }
            return Formats.html(Formats.plain(rpe.name() + " " + Formats.prefix(prefix)) +
                    " " + Formats.suffix(rpe.canonical()));
        }
        return super.title(rpe, prefix, link);
    }

    @Override
    public List<HandleElement> body(RoledPsiElement rpe, String prefix, String link, Icon icon) {
        PsiElement pe = rpe.anchor();
        // body returns display parts: a single IconText when the whole entry is one styled line,
        // or three parts when the type has to be a separate link.
        if (pe instanceof PsiClass) return List.of(
                new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.suffix(rpe.canonical())), icon)
        );
        if (pe instanceof PsiMethod) {
            if (rpe.ptName() != null) {
                String qn = rpe.canonical();
                if (qn == null || qn.contains("java.lang")) return List.of(
                        new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name()+ "(): " + rpe.ptName())
                                + " " + Formats.suffix(rpe.canonical())), icon)
                );
                // Splitting into three parts lets the type name be its own ClassLink between the
                // name and the suffix; only the first part carries the icon.
                return List.of(
                        new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name() + "():")), icon),
                        new ElementRenderer.ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                        new ElementRenderer.Text(Formats.html(Formats.suffix(rpe.canonical())))
                );
            }
            return List.of(
                    new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name()) + "() " + Formats.suffix(rpe.canonical())), icon)
            );

        }
        if (pe instanceof PsiField) {
            if (rpe.ptName() != null) {
                String qn = rpe.canonical();
                if (qn == null || qn.contains("java.lang")) return List.of(
                        new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name() + ": " + rpe.ptName())+
                                " " + Formats.suffix(rpe.canonical())), icon)
                );
                return List.of(
                        new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name()+ ":")), icon),
                        new ElementRenderer.ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                        new ElementRenderer.Text(Formats.html(Formats.suffix(rpe.canonical())))
                );
            }
            return List.of(
                    new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name()) +
                            " " + Formats.suffix(rpe.canonical())), icon)
            );
        }
        return super.body(rpe, prefix, link, icon);
    }

    @Override
    public void render(JLabel l, Object pe) {
        // A navigable POM target is swapped for its navigation element before the kind tests, so
        // it renders like the declaration it points to.
        if (pe instanceof PomTargetPsiElementImpl pt && pt.canNavigate()) {
            pe = pt.getNavigationElement();
        }

        if (pe instanceof PsiClass pc) {
            l.setIcon(AllIcons.Nodes.Class);
            l.setText(Formats.html(Formats.plain(pc.getName()) + " " + Formats.suffix90(canonical(pc))));
        } else if (pe instanceof PsiMethod pm) {
            l.setIcon(AllIcons.Nodes.Method);
            // The owner shown is the method's direct parent, cast to PsiClass.
            PsiClass pc = (PsiClass) pm.getParent();
            l.setText(Formats.html(Formats.plain(pm.getName()) + " " + Formats.suffix90(canonical(pc))));
        } else if (pe instanceof PsiField pf) {
            l.setIcon(AllIcons.Nodes.Field);
            PsiClass pc = (PsiClass) pf.getParent();
            l.setText(Formats.html(Formats.plain(pf.getName()) + " " + Formats.suffix90(canonical(pc))));
        } else if (pe instanceof PsiParameter pf) {
            l.setIcon(AllIcons.Nodes.Parameter);
            // Text depends on what is found: parameter, method and owner class; parameter and
            // method; or the parameter name alone.
            PsiMethod pm = PsiTreeUtil.getParentOfType(pf, PsiMethod.class);
            if (pm != null) {
                PsiClass pc = (PsiClass) pm.getParent();
                if (pc != null) {
                    l.setText(Formats.html(Formats.plain(pf.getName()) + " " + Formats.plain(pm.getName())) + " " + Formats.suffix90(canonical(pc)));
                } else {
                    l.setText(Formats.html(Formats.plain(pf.getName()) + " " + Formats.suffix90(pm.getName())));
                }
            } else {
                l.setText(Formats.html(Formats.plain(pf.getName())));
            }

        } else if (pe instanceof PsiLiteralExpression ex) {
            // All double quotes are removed, so the literal "api" becomes the prefix api.
            String prefix = ex.getText().replace("\"", "");
            // For a literal used as an annotation attribute, as in @X(value = "a"), the chain is
            // literal, name-value pair, parameter list, then the annotation three levels up.
            PsiElement p2 = ex.getParent().getParent().getParent();
            if (p2 instanceof PsiAnnotation pa) {
                PsiAnnotationOwner ow = pa.getOwner();
                // An annotation on a class or method is owned by its modifier list, whose parent
                // is the annotated declaration; other parents of the modifier list set no icon or
                // text here.
                if (ow instanceof PsiModifierList pml) {
                    PsiElement pe2 = pml.getParent();
                    if (pe2 instanceof PsiClass pc) {
                        l.setIcon(AllIcons.Nodes.Class);
                        l.setText(Formats.html(Formats.plain(pc.getName()) + " "
                                + Formats.prefix(prefix) + " " + Formats.suffix90(canonical(pc))));
                    } else if (pe2 instanceof PsiMethod pm) {
                        l.setIcon(AllIcons.Nodes.Method);
                        PsiClass pc = (PsiClass) pm.getParent();
                        l.setText(Formats.html(Formats.plain(pm.getName()) + " "
                                + Formats.prefix(prefix) + " " + Formats.suffix90(canonical(pc))));
                    }
                } else {
                    // An annotation owned by something other than a modifier list shows the
                    // literal's text next to the annotation's source.
                    l.setIcon(AllIcons.Nodes.Variable);
                    l.setText(Formats.html(Formats.plain(ex.getText()) + " " + Formats.suffix90(p2.getText())));
                }
            } else {
                // A literal outside an annotation shows its text beside the source of its third
                // ancestor, or of its grandparent when there is no third ancestor.
                l.setIcon(AllIcons.Nodes.Variable);
                if (p2 != null) {
                    l.setText(Formats.html(Formats.plain(ex.getText()) + " " + Formats.suffix90(p2.getText())));
                } else {
                    l.setText(Formats.html(Formats.plain(ex.getText()) + " " + Formats.suffix90(ex.getParent().getParent().getText())));
                }
            }

        } else if (pe instanceof PsiElement psi) {
            l.setIcon(Icons.ANY);
            if (psi instanceof PsiNamedElement pn) {
                l.setText(Formats.html(Formats.plain(pn.getName()) + " " + Formats.suffix90(pn.getText())));
            } else {
                l.setText(Formats.html(Formats.suffix90(psi.getText())));
            }
        } else {
            // Non-PSI values show their toString, and null shows the placeholder [element].
            l.setIcon(Icons.ANY);
            if (pe != null) {
                l.setText(Formats.html(Formats.suffix90(pe.toString())));
            } else {
                l.setText(Formats.html(Formats.suffix90("[element]")));
            }
        }
    }

    @Override
    public String tip(PsiElement pe) {
        // Tooltips are bare names, except that annotations use their qualified name.
        return pe instanceof PsiClass pc ? pc.getName() :
                pe instanceof PsiMethod pm ? pm.getName() :
                        pe instanceof PsiVariable pv ? pv.getName() :
                                pe instanceof PsiAnnotation pa ? pa.getQualifiedName() :
                                        super.tip(pe);
    }

    /**
     * The qualified name, so class Foo in package a.b gives "a.b.Foo" and a nested class
     * "a.b.Outer.Inner"; without one, the file's package joined with the simple name. A null class
     * or a non-Java file gives "".
     */
    private static String canonical(PsiClass psiClass) {
        String name = "";
        if (psiClass != null) {
            PsiFile file = psiClass.getContainingFile();
            if (file instanceof PsiJavaFile pf) {
                String qualified = psiClass.getQualifiedName();
                name = qualified != null ? qualified : pf.getPackageName() + "." + psiClass.getName();
            }
        }
        return name;
    }

}
