/*
 * Menu element that opens a code chat about the chosen element through JarvisUtil.
 * actingPsiInstance stores the element, and the action is offered only while
 * JarvisUtil.healthCheck passes. processAction then sends the project and the stored element to
 * openCodeChat.
 */
package com.obriro.elements.ext.menu;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.menu.AbstractMenuElement;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.utils.JarvisUtil;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

public class GigaCodeHelpMarkerAction extends AbstractMenuElement<PsiElement> {
    private PsiElement element;
    private static final String TITLE = "Спросить у GigaCode...";
    private static final String TIP = "Спросить у GigaCode.";

    @Override
    public String tip() {
        return TIP;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Element";
    }

    @Override
    @ConfigTitle
    public String title() {
        return TITLE;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.EMPTY;
    }

    /**
     * Uses the project and the element stored by actingPsiInstance; the balloon's MenuPanel passes
     * a null event.
     */
    @Override
    public void processAction(AnActionEvent e){
        // Ignores the event argument, so it works with the null event the balloon passes.
        JarvisUtil.openCodeChat(project, element);
    }

    @Override
    public Class<PsiElement> actingPsiClass() { return PsiElement.class; }

    @Override
    public boolean actingPsiInstance(PsiElement element) {
        this.element = element;
        // Availability depends only on the health check, not on the kind of element.
        return JarvisUtil.healthCheck();
    }

    @Override
    public int getIndex() {
        return 111;
    }
}
