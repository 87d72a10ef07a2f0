/*
 * Navigator element that also receives the latest stack role report.
 */
package com.obriro.elements.service.navigator;

import com.obriro.elements.service.stack.StackRoleReport;

public interface StackNavigatorElement extends NavigatorElement {
    void setReport(StackRoleReport report);
}
