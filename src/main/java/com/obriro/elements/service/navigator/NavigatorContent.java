/*
 * Holds a project's registered navigator elements and its navigator config holder, and answers
 * which elements accept a PSI element and which suppliers they offer for it. addProvider
 * initialises each element with the project before storing it. The accept and navigate methods
 * then filter that shared set, returning an empty immutable set for null input.
 */
package com.obriro.elements.service.navigator;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.navigator.config.NavigatorConfigHolder;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class NavigatorContent implements ServiceContent {

    protected Project project;
    protected NavigatorConfigHolder configHolder;

    /**
     * A hash set, so an element equal to one already registered is kept once, and iteration order
     * is not fixed.
     */
    protected Set<NavigatorElement> navigators = new HashSet<>();

    public NavigatorContent(Project project) {
        this.project = project;
        this.configHolder = new NavigatorConfigHolder();
    }

    public void addProvider(NavigatorProvider provider) {
        Set<NavigatorElement> navigators = provider.navigators();
        // init runs on every element the provider returns, including ones the set already holds,
        // before they are added.
        navigators.forEach(e -> {
            e.init(project);
        });
        this.navigators.addAll(navigators);
    }

    public NavigatorConfigHolder getConfigHolder() {
        return configHolder;
    }

    public Project getProject() {
        return project;
    }

    public Set<NavigatorElement> navigators() {
        return navigators;
    }

    public Set<NavigatorElement> accept(RoledPsiElement rpe) {
        if (null == rpe) return Set.of();
        return navigators.stream().filter(n -> n.accept(rpe)).collect(Collectors.toSet());
    }

    public Set<NavigatorElement> accept(PsiElement pe) {
        if (null == pe) return Set.of();
        return navigators.stream().filter(n -> n.accept(pe)).collect(Collectors.toSet());
    }

    public Set<Navigator.NavigatorSupplier> navigate(RoledPsiElement rpe) {
        if (null == rpe) return Set.of();
        Set<Navigator.NavigatorSupplier> navigators = new HashSet<>();
        // Each accepting element adds its supplier; one that keeps the default navigator adds
        // null, which the hash set accepts.
        this.navigators.stream().filter(n -> n.accept(rpe)).forEach(n -> {
            navigators.add(n.navigator(rpe));
        });
        return navigators;
    }

    public Set<Navigator.NavigatorSupplier> navigate(PsiElement pe) {
        if (null == pe) return Set.of();
        Set<Navigator.NavigatorSupplier> navigators = new HashSet<>();
        this.navigators.stream().filter(n -> n.accept(pe)).forEach(n -> {
            navigators.add(n.navigator(pe));
        });
        return navigators;
    }

}
