/*
 * Titles Python PSI elements on top of the default renderer, claiming every PyElement through
 * accept.
 */
package com.obriro.elements.ext.language.python;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.language.DefaultElementRenderer;
import com.obriro.elements.utils.Formats;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyElement;

public class PythonElementRenderer extends DefaultElementRenderer {


  @Override
  public boolean accept(PsiElement pe) {
    return pe instanceof PyElement;

  }

  @Override
  public String title(RoledPsiElement rpe, String prefix, String link) {
    // Files show their name followed by their canonical path
    if (rpe.psi() instanceof PsiFile pf) {
      return Formats.html(Formats.plain(pf.getName()) + " " + Formats.suffix(pf.getVirtualFile().getCanonicalPath()));
    }
    // Order matters: a canonical value wins over the bare name, an unnamed element without one
    // falls back to the default title, and only a named element without one returns its raw name
    // unformatted.
    var canonicalValue = rpe.canonical();
    if (canonicalValue != null) {
      return Formats.html(Formats.plain(rpe.name()) + " " + Formats.suffix(canonicalValue));
    }

    if (rpe.name() == null) {
      return super.title(rpe.psi());
    }

    return rpe.name();
  }

}
