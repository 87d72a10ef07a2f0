/*
 * Gives AbstractUATInheritImplFrame the constants for the XWork ObjectFactory class: its qualified
 * name, role key, display title, icon and the OpenSymphony group.
 */
package com.obriro.elements.ext.stack.opensymphony;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ObjectFactoryImplementation extends AbstractUATInheritImplFrame {

  /**
   * This qualified name sits directly under com.opensymphony.xwork2 with no subpackage, unlike the
   * logging and result entries.
   */
  @Override
  public String inheritImpl() {
    return "com.opensymphony.xwork2.ObjectFactory";
  }

  @Override
  public String role() {
    return "OPENSYMPHONY/ObjectFactoryImplementation";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "ObjectFactory impl";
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
