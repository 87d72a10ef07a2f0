/*
 * Node that wraps a PsiElement. The constructor looks up the language service for the element's
 * project and asks it for a renderer. title and tip then delegate to that renderer for the current
 * element. setPsi replaces only the element, so the renderer stays the one chosen for the element
 * given to the constructor.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.service.language.ElementRenderer;
import com.obriro.elements.service.language.ILanguageService;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

public class DefaultPsiNode extends DefaultElementNode implements PsiNode {
    
    protected PsiElement psi;
    protected ElementRenderer renderer;
    
    /**
     * The element must be non-null, because its project is read here to find the language service.
     */
    public DefaultPsiNode(PsiElement psiElement) {
        setPsi(psiElement);
        renderer = ServiceManager.getService(psiElement.getProject(), ILanguageService.class).renderer(psiElement);
    }
    
    @Override
    public String title() {
        return renderer.title(getPsi());
    }
    
    @Override
    public String tip() {
        return doTip(getPsi());
    }
    
    @Override
    public Icon icon() {
        return Icons.ANY;
    }
    
    @Override
    public PsiElement getPsi() {
        return psi;
    }
    
    @Override
    public void setPsi(PsiElement psiElement) {
        psi = psiElement;
    }
    
    private String doTip(PsiElement pe) {
        return renderer.tip(pe);
    }
}
