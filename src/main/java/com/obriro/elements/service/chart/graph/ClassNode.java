/*
 * Holds one class in a relation graph: its kind, name, canonocal name, PSI class and an optional
 * roled element, plus parent and dependency lists that builders fill to link nodes. Everything but
 * the roled element and the list contents is fixed at construction.
 */
package com.obriro.elements.service.chart.graph;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiClass;

import java.util.ArrayList;
import java.util.List;

/**
 * No equals or hashCode is defined, so sets and maps of nodes, such as those in RelationModel,
 * compare by identity, and two nodes with the same name stay distinct.
 */
public class ClassNode {

    private final ClassNodeType type;

    private final String name;

    private final String canonocal;

    private final PsiClass psiClass;

    private  RoledPsiElement roled;

    private final List<ClassNode> parents = new ArrayList<>();

    private final List<ClassNode> dependencies = new ArrayList<>();

    public ClassNode(ClassNodeType type, String name, String canonocal, PsiClass psiClass, RoledPsiElement roled) {
        this.type = type;
        this.name = name;
        this.canonocal = canonocal;
        this.psiClass = psiClass;
        this.roled = roled;
    }

    public ClassNode(String name, String canonocal, PsiClass psiClass, RoledPsiElement roled) {
        this(ClassNodeType.CLASS, name, canonocal, psiClass, roled);
    }

    public String getName() {
        return name;
    }

    public String getCanonocal() {
        return canonocal;
    }

    public PsiClass getPsiClass() {
        return psiClass;
    }

    public RoledPsiElement getRoled() {
        return roled;
    }

    public List<ClassNode> getParents() {
        return parents;
    }

    public void setRoled(RoledPsiElement roled) {
        this.roled = roled;
    }

    /**
     * Null parents are dropped, while addDependency stores whatever it receives, null included.
     */
    public void addParent(ClassNode clazz) {
        if (clazz != null) {
            parents.add(clazz);
        }
    }

    public List<ClassNode> getDependencies() {
        return dependencies;
    }

    public void addDependency(ClassNode clazz) {
        dependencies.add(clazz);
    }
}
