/*
 * Supplies the Java marker set. Each getElements call builds seven new marker instances into a
 * HashSet, so the set's iteration order is not the insertion order. isEnabled makes the provider
 * depend on the plugin with id com.intellij.java being known and enabled.
 */
package com.obriro.elements.ext.marker;

import com.obriro.elements.ext.marker.framework.java.JavaAnnotationRoled;
import com.obriro.elements.ext.marker.framework.java.JavaCallRoled;
import com.obriro.elements.ext.marker.framework.java.JavaImplInheritRoled;
import com.obriro.elements.ext.marker.solution.QueryMethod;
import com.obriro.elements.ext.marker.solution.java.JavaClassSolution;
import com.obriro.elements.ext.marker.solution.java.JavaVariableBeanUsage;
import com.obriro.elements.ext.marker.tms.TmsLinkMethod;
import com.obriro.elements.service.marker.MarkerElement;
import com.obriro.elements.service.marker.MarkerProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

public class JavaMarkerProvider implements MarkerProvider {
    @Override
    public Set<MarkerElement> getElements() {
        var ms = new HashSet<MarkerElement>();
        // The first three are the annotation, call and implementation/inheritance roled markers
        // for Java; the rest come from the solution and tms packages.
        ms.add(new JavaAnnotationRoled());
        ms.add(new JavaCallRoled());
        ms.add(new JavaImplInheritRoled());
        ms.add(new JavaClassSolution());
        ms.add(new JavaVariableBeanUsage());
        ms.add(new TmsLinkMethod());
        ms.add(new QueryMethod());
        return ms;
    }

    @Override
    public boolean isEnabled() {
        // findId returns null for an unknown id, so the check yields false before PluginManager is
        // asked.
        var id = PluginId.findId("com.intellij.java");
        return id != null && PluginManager.getInstance().findEnabledPlugin(id) != null;
    }
}
