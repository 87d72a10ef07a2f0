/*
 * Example navigator element that shows a class anchor inside a solution stack as three named
 * groups. The "class" group holds the class itself, and the "methods" and "fields" groups hold its
 * members. It accepts the same elements as the flat example, but its group supplier is titled
 * "Hierarchy" and rates 30 where the flat one rates 20.
 */
package com.obriro.elements.ext.navigator.example;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.navigator.AbstractNavigatorElement;
import com.obriro.elements.service.navigator.Navigator;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

public class PsiTreeClassNavigator extends AbstractNavigatorElement {

    @Override
    public boolean accept(RoledPsiElement roled) {
        return roled.anchor() instanceof PsiClass && roled.stack() instanceof ISolution;
    }

    @Override
    public Navigator.NavigatorSupplier navigator(RoledPsiElement roled) {
        return new Navigator.PsiGroupSupplier() {
            @Override
            public int rating() {
                return 30;
            }

            @Override
            public String title() {
                return "Hierarchy";
            }

            @Override
            public List<Navigator.Group> get() {
                // The cast relies on accept admitting only PsiClass anchors.
                PsiClass pc = (PsiClass) roled.anchor();

                List<Navigator.Group> pel = new ArrayList<>();
                pel.add(new Navigator.Group("class", List.of(pc)));
                pel.add(new Navigator.Group("methods", Arrays.asList(pc.getMethods())));
                // Groups are rebuilt on each get call. A class without fields still gets an empty
                // "fields" group.
                pel.add(new Navigator.Group("fields", Arrays.asList(pc.getFields())));
                return pel;
            }
        };
    }

    @Override
    public String title() {
        return "Class tree example";
    }

    @Override
    public String tip() {
        return "Class tree example";
    }

    @Override
    public Icon icon() {
        return Icons.EMPTY;
    }
}
