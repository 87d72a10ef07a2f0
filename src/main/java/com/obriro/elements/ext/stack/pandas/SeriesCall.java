/*
 * Binds AbstractPythonCall to the pandas Series class via getQName, returning the path
 * pandas.core.series.Series, along with constant role, title, icon and group values.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SeriesCall extends AbstractPythonCall implements ICall {

  /**
   * Like DataFrameCall, this names a class rather than a function; in Python, calling a class
   * constructs an instance.
   */
  @Override
  protected String getQName() {
    return "pandas.core.series.Series";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/Series";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "Series call";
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
