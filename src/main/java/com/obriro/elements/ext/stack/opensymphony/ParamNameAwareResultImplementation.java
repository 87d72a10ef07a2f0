/*
 * Constant overrides tie AbstractUATInheritImplFrame to the XWork ParamNameAwareResult type,
 * together with its role, title, icon and group; nothing is computed and no state is kept.
 */
package com.obriro.elements.ext.stack.opensymphony;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ParamNameAwareResultImplementation extends AbstractUATInheritImplFrame {

  /**
   * The type lives in the xwork2.result subpackage, so the string carries that full path.
   */
  @Override
  public String inheritImpl() {
    return "com.opensymphony.xwork2.result.ParamNameAwareResult";
  }

  @Override
  public String role() {
    return "OPENSYMPHONY/ParamNameAwareResultImplementation";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "ParamNameAwareResult impl";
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
