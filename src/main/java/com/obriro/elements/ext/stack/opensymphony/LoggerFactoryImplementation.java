/*
 * Constant overrides bind AbstractUATInheritImplFrame to the XWork LoggerFactory class, along with
 * a role key, a title, an icon and the OpenSymphony group.
 */
package com.obriro.elements.ext.stack.opensymphony;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LoggerFactoryImplementation extends AbstractUATInheritImplFrame {

  /**
   * The name includes the util.logging subpackage; dropping it would produce a different string
   * with no compile error.
   */
  @Override
  public String inheritImpl() {
    return "com.opensymphony.xwork2.util.logging.LoggerFactory";
  }

  @Override
  public String role() {
    return "OPENSYMPHONY/LoggerFactoryImplementation";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "LoggerFactory impl";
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
