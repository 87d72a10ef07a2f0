/*
 * Adds a stack role report to the base view node; setReport stores it in the protected report
 * field for subclasses to read.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.service.stack.StackRoleReport;

public abstract class AbstractStackViewNode extends AbstractViewNode implements StackViewNode {
    
    protected StackRoleReport report;
    
    @Override
    public void setReport(StackRoleReport report) {
        this.report = report;
    }
}
