/*
 * Supplies AbstractUATInheritImplFrame with constants for the XWork ActionSupport class: its
 * qualified name, a role key, and the display title, icon and OpenSymphony group, each returned by
 * a fixed override.
 */
package com.obriro.elements.ext.stack.opensymphony;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ActionSupportImplementation extends AbstractUATInheritImplFrame {

  @Override
  public String inheritImpl() {
    return "com.opensymphony.xwork2.ActionSupport";
  }

  @Override
  public String role() {
    return "OPENSYMPHONY/ActionSupportImplementation";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "ActionSupport impl";
  }

  /**
   * This is the same TYPE_ALL icon that every inheritance frame in this package returns; the title
   * is what differs.
   */
  @ConfigIcon
  @Override
  public Icon icon() {
    return Icons.TYPE_ALL;
  }

  @ConfigGroup
  @Override
  public String group() {
    return "OpenSymphony";
  }
}
