/*
 * Constant overrides tie AbstractPythonCall to pandas read_json, with a role key, the title
 * "Pandas.read_json call", an icon and the Pandas group.
 */
package com.obriro.elements.ext.stack.pandas;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ReadJsonCall extends AbstractPythonCall implements ICall {

  /**
   * The name points at pandas.io.json._json, the private module that defines read_json, not at the
   * pandas.read_json alias.
   */
  @Override
  protected String getQName() {
    return "pandas.io.json._json.read_json";
  }

  @Override
  public String role() {
    return "PYTHON_PANDAS/READ_JSON";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "Pandas.read_json call";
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
