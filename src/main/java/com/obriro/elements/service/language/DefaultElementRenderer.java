/*
 * Fallback renderer that accepts any element and builds an HTML title from its name plus a suffix
 * taken from its qualified name, file path or text.
 */
package com.obriro.elements.service.language;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiQualifiedNamedElement;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;

public class DefaultElementRenderer implements ElementRenderer {


    @Override
    public boolean accept(PsiElement pe) {
        return true;
    }

    @Override
    public String title(PsiElement pe) {
        // Checks run from most specific to least. A qualified named element shows its name and
        // qualified name, a file shows its name and canonical path, another named element shows
        // its name and text, and anything else shows only its text.
        return (pe instanceof PsiQualifiedNamedElement pq) ?
                Formats.html(Formats.plain(pq.getName()) + " " + Formats.suffix(pq.getQualifiedName())) :
                (pe instanceof PsiFile pf) ? Formats.html(Formats.plain(pf.getName()) + " " + Formats.suffix(pf.getVirtualFile().getCanonicalPath())) :
                        (pe instanceof PsiNamedElement pn) ? Formats.html(Formats.plain(pn.getName()) + " " + Formats.suffix(pn.getText())) :
                                Formats.html(Formats.suffix(pe.getText()));

    }

    @Override
    public String title(RoledPsiElement rpe, String prefix, String link) {
        // Ignores prefix and link and reuses the plain element title.
        PsiElement pe = rpe.psi();
        return title(pe);
    }

    @Override
    public List<HandleElement> body(RoledPsiElement rpe, String prefix, String link, Icon icon) {
        return List.of(new IconText(title(rpe, prefix, link), icon));
    }

    @Override
    public void render(JLabel l, Object pe) {
        // Values that are not PSI elements leave the label unchanged.
        if (pe instanceof PsiElement psi) {
            l.setText(title(psi));
        }
    }

    @Override
    public String tip(PsiElement pe) {
        return pe instanceof PsiNamedElement pn ? pn.getName() : pe.getText();
    }
}
