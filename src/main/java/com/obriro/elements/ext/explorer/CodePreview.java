/*
 * Explorer element that previews the source around the selected PSI element in the tool area.
 * accept takes any RoledPsiNode and selected keeps it as a DefaultRoledPsiNode. eComponent then
 * opens a PreviewPanel on the element's containing file, positioned at the element.
 */
package com.obriro.elements.ext.explorer;

import com.obriro.elements.ext.explorer.codepreview.PreviewPanel;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.explorer.AbstractExplorerElement;
import com.obriro.elements.service.explorer.ExplorerPosition;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;
import javax.swing.JComponent;

public class CodePreview extends AbstractExplorerElement {

    private DefaultRoledPsiNode selected;

    @Override
    public String eTitle() {
        return "Preview";
    }

    @Override
    public Icon eIcon() {
        return null;
    }

    @Override
    public JComponent eComponent() {
        PsiElement pe = selected.getRoled().psi();
        // A null or invalid element yields an empty PreviewPanel instead of a view, so a stale
        // selection still gives a component.
        if (pe != null && pe.isValid()) {
            PreviewPanel panel = new PreviewPanel(project);
            // The file comes from the element's containing file, and the element itself is passed
            // so the panel can show it within that file.
            panel.view(pe.getContainingFile().getVirtualFile(), pe);
            return panel;
        }
        return new PreviewPanel(project);
    }

    @Override
    public boolean accept(ElementNode node) {
        return node instanceof RoledPsiNode;
    }

    @Override
    public void selected(ElementNode rp) {
        // The cast requires the explorer to pass a DefaultRoledPsiNode. eComponent reads this
        // field, so this call must come first.
        selected = (DefaultRoledPsiNode) rp;
    }

    @Override
    public int rating() {
        return 100;
    }

    @Override
    public ExplorerPosition position() {
        return ExplorerPosition.TOOL;
    }

    @Override
    @ConfigTitle()
    public String title() {
        return "Code preview";
    }

    @Override
    public String tip() {
        return "Code preview window";
    }

    @Override
    @ConfigIcon()
    public Icon icon() {
        return Icons.ANY;
    }
}
