package com.obriro.elements.view.shooter.listener;

import com.obriro.elements.view.shooter.content.TreeScrollPaneShooterPanel;
import com.obriro.elements.view.shooter.model.PatternMessage;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Класс ShooterTreeSelectionListener является пользовательской реализацией интерфейса TreeSelectionListener,
 * который позволяет обрабатывать изменения выбора узлов в дереве шутера. При изменении выбора узла,
 * если выбранный узел содержит экземпляр PatternMessage, он отображает детали, и в противном случае
 * скрывает их.
 */
public class ShooterTreeSelectionListener implements TreeSelectionListener {

  private final TreeScrollPaneShooterPanel panel;

  public ShooterTreeSelectionListener(TreeScrollPaneShooterPanel panel) {
    this.panel = panel;
  }

  @Override
  public void valueChanged(TreeSelectionEvent e) {
    // The selection is read from the panel instead of the event, so the details match the current
    // selection. Null means the selection was cleared.
    TreePath path = panel.getSelectionPath();
    if (path == null) {
      panel.hideDetailsPanel();
      return;
    }
    // Every tree node must be a DefaultMutableTreeNode. Any other type throws ClassCastException
    // here.
    DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) path.getLastPathComponent();

    // Selecting a node whose user object is not a PatternMessage hides the details.
    if (selectedNode.getUserObject() instanceof PatternMessage) {
      PatternMessage entry = (PatternMessage) selectedNode.getUserObject();
      panel.showDetailsPanel(entry);
    } else {
      panel.hideDetailsPanel();
    }
  }

}
