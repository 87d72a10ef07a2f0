/*
 * Implements the enrichment extension; enrich ignores its argument and writes a fixed line to
 * standard output.
 */
package com.obriro.elements.ext.view.data.python;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.view.PythonExplorerEnrichment;

public class PythonExplorerEnrichmentImpl implements PythonExplorerEnrichment {
    @Override
    public void enrich(RoledPsiElement roledPsiElement) {
       System.out.println("xx");
    }
}
