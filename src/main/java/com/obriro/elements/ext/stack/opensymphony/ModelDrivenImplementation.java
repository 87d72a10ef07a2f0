/*
 * Supplies the XWork ModelDriven interface name, with its role, title, icon and group, to
 * AbstractUATInheritImplFrame; every method returns a constant, so the class holds no state.
 */
package com.obriro.elements.ext.stack.opensymphony;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ModelDrivenImplementation extends AbstractUATInheritImplFrame {

  @Override
  public String inheritImpl() {
    return "com.opensymphony.xwork2.ModelDriven";
  }

  @Override
  public String role() {
    return "OPENSYMPHONY/ModelDrivenImplementation";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "ModelDriven impl";
  }

  @ConfigIcon
  @Override
  public Icon icon() {
    return Icons.TYPE_ALL;
  }

  /**
   * This group string is identical to the one returned by every other class in this package.
   */
  @ConfigGroup
  @Override
  public String group() {
    return "OpenSymphony";
  }
}
