/*
 * Binds AbstractPythonCall to pandas read_excel through constant overrides for the qualified name,
 * role, title, icon and group.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ReadExcelCall extends AbstractPythonCall implements ICall {

  /**
   * The path runs through the private module pandas.io.excel._base, where read_excel is defined,
   * rather than the path user code usually imports it from.
   */
  @Override
  protected String getQName() {
    return "pandas.io.excel._base.read_excel";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/read_excel";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "read_excel call";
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
