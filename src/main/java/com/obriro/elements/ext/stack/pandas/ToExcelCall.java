/*
 * Constant overrides bind AbstractPythonCall to the to_excel method, with role, title, icon and
 * group values.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ToExcelCall extends AbstractPythonCall implements ICall {

  /**
   * Like to_csv, to_json and to_sql here, the name is taken from NDFrame in pandas.core.generic,
   * the base class shared by DataFrame and Series.
   */
  @Override
  protected String getQName() {
    return "pandas.core.generic.NDFrame.to_excel";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/to_excel";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "to_excel call";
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
