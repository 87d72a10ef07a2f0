/*
 * Binds AbstractUATInheritImplFrame to the XWork Logger type through fixed overrides for its
 * qualified name, role, title, icon and group.
 */
package com.obriro.elements.ext.stack.opensymphony;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LoggerImplementation extends AbstractUATInheritImplFrame {

  @Override
  public String inheritImpl() {
    return "com.opensymphony.xwork2.util.logging.Logger";
  }

  /**
   * Role keys in this package are OPENSYMPHONY/ followed by the class's simple name, and each one
   * differs from the others.
   */
  @Override
  public String role() {
    return "OPENSYMPHONY/LoggerImplementation";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "Logger impl";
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
