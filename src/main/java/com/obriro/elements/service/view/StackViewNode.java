/*
 * View node that can also receive a stack role report.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.service.stack.StackRoleReport;

public interface StackViewNode extends ViewNode {
    
    void setReport(StackRoleReport report);
}
