/*
 * Stack consumer that receives either a whole StackRoleReport or separate stacked, popped and
 * pushed RoledPsiElement sets.
 */
package com.obriro.elements.service.chart;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackConsumer;
import com.obriro.elements.service.stack.StackRoleReport;

import java.util.Set;

public class ChartStackConsumer implements StackConsumer {

    @Override
    public void stacked(StackRoleReport report) {


    }

    @Override
    public void stacked(Set<RoledPsiElement> stacked, Set<RoledPsiElement> poped, Set<RoledPsiElement> pushed) {

    }

}
