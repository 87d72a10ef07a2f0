/*
 * Swing panel listing menu elements, each row showing the element's title and icon. Selecting a
 * row runs that element's processAction with a null event. The three-argument constructor builds
 * the same list and also stores an action and a mouse event.
 */
package com.obriro.elements.service.menu;

import com.obriro.elements.utils.Formats;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.ui.components.JBList;
import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

public class MenuPanel extends JBPanel {

  private AnAction action;
  private MouseEvent e;

  public MenuPanel(List<MenuElement> menus, AnAction action, MouseEvent e) {
    this(menus);
    this.action = action;
    this.e = e;
  }

  public MenuPanel(List<MenuElement> menus) {
    setLayout(new BorderLayout());
    // A 30-pixel left inset indents the list.
    setBorder(BorderFactory.createEmptyBorder(0, 30, 0, 0));
    JBList list = new JBList(menus);
    list.setCellRenderer(new MenuPanel.MenuCellRenderer());
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.addListSelectionListener(e -> {
      // Acts only once the selection settles, so a change spread over several events calls
      // processAction once.
      if (!e.getValueIsAdjusting()) {
        // Index -1 means no row is selected, so there is nothing to run.
        if (list.getSelectedIndex() == -1)
          return;
        // Passes null as the event, so elements shown here must cope without an AnActionEvent.
        menus.get(list.getSelectedIndex()).processAction(null);
      }
    });
    add(list, BorderLayout.CENTER);
  }

  private static class MenuCellRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      JLabel lab = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      MenuElement v = (MenuElement) value;
      lab.setText(v.title());
      lab.setIcon(v.eIcon());
      // The focused cell takes the link colour from Formats; other cells keep the default
      // background.
      lab.setBackground(cellHasFocus ? Color.decode(Formats.link()) : lab.getBackground());
      return lab;
    }
  }
}
