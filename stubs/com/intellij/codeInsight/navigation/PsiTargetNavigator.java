// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.navigation.PsiTargetNavigator.
package com.intellij.codeInsight.navigation;

import com.intellij.openapi.fileEditor.OpenFileDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupFactory;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * A popup listing PSI elements (by name, with their file); choosing one opens its file at its
 * offset in a text editor.
 */
public class PsiTargetNavigator<T extends PsiElement> {
    private final List<T> targets;
    private TargetUpdaterTask updater;

    public PsiTargetNavigator(List<T> targets) {
        this.targets = List.copyOf(targets);
    }

    public PsiTargetNavigator<T> updater(TargetUpdaterTask updater) {
        this.updater = updater;
        return this;
    }

    /** The popup; its title is the updater's caption for the targets, else title. */
    public JBPopup createPopup(Project project, String title) {
        // Only the updater's caption is used; the IDE also runs it in the background to add
        // targets to the shown popup.
        String caption = updater == null ? null : updater.getCaption(targets.size());
        return JBPopupFactory.getInstance().<T>createPopupChooserBuilder(targets)
                .setTitle(caption != null ? caption : title)
                .setRenderer(new DefaultListCellRenderer() {
                    @Override
                    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                                                                  boolean selected, boolean focus) {
                        return super.getListCellRendererComponent(list, text(value), index, selected, focus);
                    }
                })
                .setNamerForFiltering(PsiTargetNavigator::name)
                .setItemChosenCallback(t -> navigate(project, t))
                .createPopup();
    }

    private static String name(Object element) {
        return element instanceof PsiNamedElement n && n.getName() != null ? n.getName() : String.valueOf(element);
    }

    private static String text(Object element) {
        PsiFile file = element instanceof PsiElement e ? e.getContainingFile() : null;
        return file == null || file == element ? name(element) : name(element) + " (" + file.getName() + ")";
    }

    private static void navigate(Project project, PsiElement element) {
        PsiFile file = element.getContainingFile();
        VirtualFile vf = file == null ? null : file.getVirtualFile();
        if (vf != null) {
            new OpenFileDescriptor(project, vf, element.getTextOffset()).navigate(true);
        }
    }
}
