/*
 * Gives AbstractPythonCall the constants for pandas read_html: the qualified function name, a role
 * key, a display title, the STATEMENT_ALL icon and the Pandas group.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ReadHtmlCall extends AbstractPythonCall implements ICall {

  @Override
  protected String getQName() {
    return "pandas.io.html.read_html";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/read_html";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "read_html call";
  }

  /**
   * STATEMENT_ALL is the icon shared by every call class in this package, unlike the TYPE_ALL and
   * OPERATION_ALL icons of the OpenSymphony frames.
   */
  @ConfigIcon
  @Override
  public Icon icon() {
    return Icons.STATEMENT_ALL;
  }

  @ConfigGroup
  @Override
  public String group() {
    return "Pandas";
  }
}
