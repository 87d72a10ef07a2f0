/*
 * Receives stack reports and passes each one to every registered navigator element that implements
 * StackNavigatorElement, found through the project's navigator service content. initLater must run
 * before stacked, since the content is set only there.
 */
package com.obriro.elements.service.navigator;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.InitableLater;
import com.obriro.elements.service.stack.StackConsumer;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.openapi.project.Project;

import java.util.Set;

public class NavigatorStackConsumer implements InitableLater, StackConsumer {

    private NavigatorContent mc;

    @Override
    public void initLater(Project p) {
        this.mc = NavigatorService.getInstance(p).getContent();
    }

    @Override
    public void stacked(StackRoleReport report) {
        mc.navigators().forEach(mi -> {
            if (mi instanceof StackNavigatorElement el) {
                el.setReport(report);
            }
        });
    }

    @Override
    public void stacked(Set<RoledPsiElement> removed, Set<RoledPsiElement> updated, Set<RoledPsiElement> inserted) {
    }

}
