package com.obriro.elements.view.shooter.listener;

import com.obriro.elements.view.shooter.content.ShooterTreeCellRenderer;
import com.obriro.elements.view.shooter.model.PatternMessage;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTree;

/**
 * Класс JarvisIconChangeCursorListener расширяет MouseMotionAdapter и обеспечивает
 * изменение курсора мыши при наведении на иконку с изображением Джарвиса в дереве JTree.
 * Устанавливает курсор типа Cursor.HAND_CURSOR при наведении на иконку и Cursor.DEFAULT_CURSOR
 * при перемещении мыши за пределы иконки.
 */
public class JarvisIconChangeCursorListener extends MouseMotionAdapter {

  private final JTree tree;

  /**
   * Конструктор класса JarvisIconChangeCursorListener.
   *
   * @param tree дерево JTree, для которого будет использоваться этот слушатель
   */
  public JarvisIconChangeCursorListener(JTree tree) {
    this.tree = tree;
  }

  @Override
  public void mouseMoved(MouseEvent event) {
    // Only ShooterTreeCellRenderer can locate the Jarvis icon under the pointer. With any other
    // renderer the cursor is left as it is.
    if (tree != null && tree.getCellRenderer() != null && tree.getCellRenderer() instanceof ShooterTreeCellRenderer) {
      ShooterTreeCellRenderer renderer = (ShooterTreeCellRenderer) tree.getCellRenderer();
      PatternMessage patternMessage = renderer.getPatternMessageForJarvis(tree, event);
      // The hand cursor is shown only while the renderer reports a message under the pointer.
      // Every other position resets it, so leaving the icon restores the default.
      tree.setCursor(patternMessage == null ? Cursor.getDefaultCursor() : Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
  }
}
