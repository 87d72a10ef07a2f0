/*
 * Example navigator element that, for a class anchor inside a solution stack, supplies a flat list
 * holding the class first, then its methods, then its fields. accept decides which roled elements
 * it applies to. navigator wraps the anchor in a list supplier with rating 20 and title "Flat",
 * and that supplier rebuilds the list on each get call.
 */
package com.obriro.elements.ext.navigator.example;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.navigator.AbstractNavigatorElement;
import com.obriro.elements.service.navigator.Navigator;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

public class PsiListClassNavigator extends AbstractNavigatorElement {

    @Override
    public boolean accept(RoledPsiElement roled) {
        // The PsiClass test matches the unchecked cast in get below.
        return roled.anchor() instanceof PsiClass && roled.stack() instanceof ISolution;
    }

    @Override
    public Navigator.NavigatorSupplier navigator(RoledPsiElement roled) {
        return new Navigator.PsiListSupplier() {
            @Override
            public int rating() {
                return 20;
            }

            @Override
            public String title() {
                return "Flat";
            }

            @Override
            public List<PsiElement> get() {
                PsiClass pc = (PsiClass) roled.anchor();
                List<PsiElement> pel = new ArrayList<>();
                pel.add(pc);
                // getMethods and getFields give the class's own members, so inherited ones are
                // left out.
                pel.addAll(Arrays.asList(pc.getMethods()));
                pel.addAll(Arrays.asList(pc.getFields()));
                return pel;
            }
        };
    }

    @Override
    public String title() {
        return "Class flat example";
    }

    @Override
    public String tip() {
        return "Class flat example";
    }

    @Override
    public Icon icon() {
        return Icons.EMPTY;
    }
}
