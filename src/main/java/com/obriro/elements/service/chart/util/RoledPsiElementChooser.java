/*
 * Dialog for picking roled elements in which every given element starts selected, each row is
 * labelled by name and stack group, and no row has an icon.
 */
package com.obriro.elements.service.chart.util;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.ide.util.ChooseElementsDialog;
import com.intellij.openapi.project.Project;

import java.util.List;

import javax.swing.Icon;

import org.jetbrains.annotations.Nullable;

public class RoledPsiElementChooser extends ChooseElementsDialog<RoledPsiElement> {

    public RoledPsiElementChooser(Project project, List<RoledPsiElement> entities, String title, String description) {
        super(project, entities, title, description,  true);
        this.selectElements(entities);
    }

    @Override
    protected String getItemText(RoledPsiElement item) {
        // Name and group are joined with no separator, and a null name prints as "null".
        return item.name() + item.stack().group();
    }

    @Nullable
    @Override
    protected Icon getItemIcon(RoledPsiElement item) {
        return null;
    }
}
