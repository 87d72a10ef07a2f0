/*
 * Registers javax.ejb.MessageDrivenBean as a supertype whose implementations are reported in the
 * Integration group. Every override returns a constant to the abstract inherit-impl base, and
 * title, icon and group are marked with ConfigTitle, ConfigIcon and ConfigGroup.
 */
package com.obriro.elements.ext.stack.integration;

import com.obriro.elements.ext.stack.AbstractUATInheritImplSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IIntegration;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * @ClassName EJBMessageDrivenBeanImpl
 */
public class EJBMessageDrivenBeanImpl extends AbstractUATInheritImplSolution  implements IIntegration {

    @Override
    public  String inheritImpl() {
        // Uses the javax package; the jakarta interface of the same simple name is listed by a
        // separate class.
        return "javax.ejb.MessageDrivenBean";
    }

    @Override
    public String role() {
        return "Integration/MessageDrivenBeanImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "MessageDrivenBean impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Integration";
    }

}
