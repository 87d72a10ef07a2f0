/*
 * Opens a code chat for a pattern when its Jarvis icon in a shooter tree is clicked. The renderer
 * works out which PatternMessage the click hit. The source text of that message's PSI element is
 * then passed to the project's IntegrationWithJarvisFacade. The tree is captured once in the
 * constructor and read again on every click.
 */
package com.obriro.elements.view.shooter.listener;

import com.obriro.elements.team.jarvis.facade.IntegrationWithJarvisFacade;
import com.obriro.elements.view.shooter.content.ShooterTreeCellRenderer;
import com.obriro.elements.view.shooter.model.PatternMessage;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;

/**
 * Класс для обработки событий нажатий мыши на значке Jarvis в дереве.
 *
 * Наследуется от MouseAdapter и обрабатывает событие mouseClicked.
 * При вызове события нажатия на значок Jarvis, открывает окно чата
 * с информацией об обнаруженном паттерне.
 */
public class JarvisIconClickActionListener extends MouseAdapter {

    private final JTree tree;

    public JarvisIconClickActionListener(JTree tree) {
        this.tree = tree;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        // Only ShooterTreeCellRenderer can resolve a click to a PatternMessage, so clicks are
        // ignored when the tree is null or uses any other renderer.
        if (tree != null && tree.getCellRenderer() != null && tree.getCellRenderer() instanceof ShooterTreeCellRenderer) {
            ShooterTreeCellRenderer renderer = (ShooterTreeCellRenderer) tree.getCellRenderer();
            PatternMessage patternMessage = renderer.getPatternMessageForJarvis(tree, event);
            // A null result means the renderer matched no pattern message to this event, so the
            // click does nothing.
            if (patternMessage != null) {
                System.out.println("Opening jarvis chat panel...");
                Project project = patternMessage.getProject();
                PsiElement psiElement = patternMessage.getPsiElement();
                // A message made with the no-argument constructor has both of these null, so no
                // chat is opened for it.
                if (project != null && psiElement != null) {
                    IntegrationWithJarvisFacade integrationWithJarvisFacade = IntegrationWithJarvisFacade.getInstance(project);
                    // Only the element's text is sent to the facade, not the PSI element itself.
                    integrationWithJarvisFacade.openCodeChatWithExplanation(psiElement.getText());
                }
            }
        }
    }

}
