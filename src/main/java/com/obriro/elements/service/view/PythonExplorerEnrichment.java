/*
 * Single-method hook that receives a roled element to enrich.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.psi.RoledPsiElement;

public interface PythonExplorerEnrichment {
    
    void enrich(RoledPsiElement n);
}
