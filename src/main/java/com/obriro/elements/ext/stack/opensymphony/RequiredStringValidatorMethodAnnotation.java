/*
 * Unlike the inheritance frames in this package, it extends AbstractUATMethodAnnotationFrame and
 * supplies an annotation name instead: the XWork RequiredStringValidator annotation, along with a
 * role, a method-style title, an icon and the OpenSymphony group.
 */
package com.obriro.elements.ext.stack.opensymphony;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class RequiredStringValidatorMethodAnnotation extends AbstractUATMethodAnnotationFrame {

  @Override
  public String annotation() {
    return "com.opensymphony.xwork2.validator.annotations.RequiredStringValidator";
  }

  @Override
  public String role() {
    return "OPENSYMPHONY/RequiredStringValidatorMethodAnnotation";
  }

  @ConfigTitle
  @Override
  public String title() {
    return "@RequiredStringValidator method";
  }

  /**
   * It returns OPERATION_ALL rather than the TYPE_ALL used by the inheritance frames, in line with
   * a title that refers to a method.
   */
  @ConfigIcon
  @Override
  public Icon icon() {
    return Icons.OPERATION_ALL;
  }

  @ConfigGroup
  @Override
  public String group() {
    return "OpenSymphony";
  }

}
