/*
 * Moves the editor to the code behind a shooter tree entry when that entry is double-clicked. It
 * acts on the tree's current selection, not on the node under the mouse point. Nothing happens
 * unless that selection is a PatternMessage node whose PSI element is still valid and can
 * navigate.
 */
package com.obriro.elements.view.shooter.listener;

import com.obriro.elements.view.shooter.model.PatternMessage;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiElement;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class ShooterPsiElementNavigateListener extends MouseAdapter {

  private final JTree tree;

  public ShooterPsiElementNavigateListener(JTree tree) {
    this.tree = tree;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    if (tree == null) {
      return;
    }
    // Only a click count of exactly 2 triggers navigation, so single clicks and later clicks in a
    // rapid series are ignored.
    if (e.getClickCount() == 2) { // Двойной клик
      Object selectedNode = this.tree.getLastSelectedPathComponent();
      // Nodes that are not DefaultMutableTreeNode, or whose user object is not a PatternMessage
      // (such as grouping nodes), are skipped.
      if (selectedNode instanceof DefaultMutableTreeNode) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) selectedNode;
        if (node.getUserObject() instanceof PatternMessage) {
          PatternMessage entry = (PatternMessage) node.getUserObject();
          PsiElement psiElement = entry.getPsiElement();
          // A PSI element can be invalidated after the message was created, for example when its
          // file changes, so an invalid element is not navigated.
          if (psiElement != null && psiElement.isValid()) {
            // Проверка, что psiElement поддерживает навигацию
            if (psiElement instanceof Navigatable) {
              Navigatable navigatable = (Navigatable) psiElement;
              // navigate(true) also asks for focus to move to the opened editor.
              if (navigatable.canNavigate()) {
                // Выполнение навигации
                navigatable.navigate(true);
              }
            }
          }
        }
      }
    }
  }

}
