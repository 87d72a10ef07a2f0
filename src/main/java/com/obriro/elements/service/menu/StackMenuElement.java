/*
 * Menu element that receives a StackRoleReport from MenuStackConsumer.
 */
package com.obriro.elements.service.menu;

import com.obriro.elements.service.stack.StackRoleReport;

public interface StackMenuElement<G> extends MenuElement<G> {

  void setReport(StackRoleReport report);
}
