/*
 * Feeds AbstractUATInheritImplFrame a set of constants through overrides: the XWork
 * AbstractInterceptor class name from inheritImpl, a role key, and the title, icon and group
 * tagged with the config annotations.
 */
package com.obriro.elements.ext.stack.opensymphony;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AbstractInterceptorImplementation extends AbstractUATInheritImplFrame {

  /**
   * The name is held as a string, not a Class literal, so a misspelled name still compiles without
   * error.
   */
  @Override
  public String inheritImpl() {
    return "com.opensymphony.xwork2.interceptor.AbstractInterceptor";
  }

  @Override
  public String role() {
    return "OPENSYMPHONY/AbstractInterceptorImplementation";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "AbstractInterceptor inheritance";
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
