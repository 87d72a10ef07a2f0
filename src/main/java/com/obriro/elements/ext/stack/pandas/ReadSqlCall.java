/*
 * Supplies AbstractPythonCall with the qualified name of pandas read_sql and the role, title, icon
 * and group that go with it; no state is held.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ReadSqlCall extends AbstractPythonCall implements ICall {

  /**
   * read_sql sits in pandas.io.sql; unlike read_excel and read_json here, the path carries no
   * private submodule.
   */
  @Override
  protected String getQName() {
    return "pandas.io.sql.read_sql";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/read_sql";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "read_sql call";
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
