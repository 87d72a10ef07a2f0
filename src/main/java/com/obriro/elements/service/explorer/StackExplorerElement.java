/*
 * Explorer element that receives stack role reports through setReport.
 */
package com.obriro.elements.service.explorer;

import com.obriro.elements.service.stack.StackRoleReport;

public interface StackExplorerElement extends ExplorerElement {

    void setReport(StackRoleReport report);
}
