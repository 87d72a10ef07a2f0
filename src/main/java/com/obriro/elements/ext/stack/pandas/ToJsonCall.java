/*
 * Supplies AbstractPythonCall with the NDFrame.to_json qualified name and the role, title, icon
 * and group for this call.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ToJsonCall extends AbstractPythonCall implements ICall {

  /**
   * As a method name, the path has four parts after pandas: the modules core and generic, the
   * class NDFrame, then to_json.
   */
  @Override
  protected String getQName() {
    return "pandas.core.generic.NDFrame.to_json";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/to_json";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "to_json call";
  }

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
