/*
 * Gives AbstractUATInheritImplFrame fixed values for the XWork Action interface: inheritImpl
 * returns the qualified name, role returns a key of its own, and the annotated methods return the
 * title, icon and group.
 */
package com.obriro.elements.ext.stack.opensymphony;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ActionImplementation extends AbstractUATInheritImplFrame {

  @Override
  public String inheritImpl() {
    return "com.opensymphony.xwork2.Action";
  }

  /**
   * The prefix is the upper-case form of the OpenSymphony group, and the suffix is this class's
   * simple name.
   */
  @Override
  public String role() {
    return "OPENSYMPHONY/ActionImplementation";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "Action impl";
  }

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
