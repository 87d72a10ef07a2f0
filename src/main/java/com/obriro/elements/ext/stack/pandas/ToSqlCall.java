/*
 * Binds AbstractPythonCall to the to_sql method through constant overrides for the qualified name,
 * role, title, icon and Pandas group.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ToSqlCall extends AbstractPythonCall implements ICall {

  /**
   * This is the writing counterpart of ReadSqlCall: read_sql is a module-level function in
   * pandas.io.sql, while to_sql is a method on NDFrame.
   */
  @Override
  protected String getQName() {
    return "pandas.core.generic.NDFrame.to_sql";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/to_sql";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "to_sql call";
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
