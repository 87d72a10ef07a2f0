/*
 * Supplies AbstractPythonCall with the Python qualified name of the pandas DataFrame class via
 * getQName, plus a role key, title, icon and the Pandas group; all values are constants.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DataFrameCall extends AbstractPythonCall implements ICall {

  /**
   * The path names the defining module pandas.core.frame, not the top-level pandas.DataFrame
   * alias.
   */
  @Override
  protected String getQName() {
    return "pandas.core.frame.DataFrame";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/DataFrame";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "DataFrame call";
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
