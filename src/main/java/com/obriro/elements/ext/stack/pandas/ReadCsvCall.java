/*
 * Fixed overrides give AbstractPythonCall the qualified name of pandas read_csv, a role key, a
 * title, the STATEMENT_ALL icon and the Pandas group.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ReadCsvCall extends AbstractPythonCall implements ICall {

  /**
   * The module pandas.io.parsers.readers is where read_csv is defined; pandas.read_csv is the
   * public alias of the same function.
   */
  @Override
  protected String getQName() {
    return "pandas.io.parsers.readers.read_csv";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/READ_CSV";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "Pandas.read_csv call";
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
