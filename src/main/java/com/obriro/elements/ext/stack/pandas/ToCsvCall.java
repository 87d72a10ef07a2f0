/*
 * Gives AbstractPythonCall the qualified name of the to_csv method, plus a role key, title, icon
 * and the Pandas group, all as constants.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ToCsvCall extends AbstractPythonCall implements ICall {

  /**
   * In pandas, to_csv is defined on NDFrame, the common base of DataFrame and Series, so the name
   * is given on that base class rather than on either subclass.
   */
  @Override
  protected String getQName() {
    return "pandas.core.generic.NDFrame.to_csv";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/to_csv";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "to_csv call";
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
