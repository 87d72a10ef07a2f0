/*
 * Supplies the Kotlin marker set. Each getElements call creates five new markers in a HashSet: the
 * annotation, call and implementation/inheritance roled markers, plus a class solution and a
 * bean-usage marker. isEnabled returns true only while the plugin with id org.jetbrains.kotlin is
 * both known and enabled, so no Kotlin markers are contributed otherwise.
 */
package com.obriro.elements.ext.marker;

import com.obriro.elements.ext.marker.framework.kt.KtAnnotationRoled;
import com.obriro.elements.ext.marker.framework.kt.KtCallRoled;
import com.obriro.elements.ext.marker.framework.kt.KtImplInheritRoled;
import com.obriro.elements.ext.marker.solution.kt.KtClassSolution;
import com.obriro.elements.ext.marker.solution.kt.KtVariableBeanUsage;
import com.obriro.elements.service.marker.MarkerElement;
import com.obriro.elements.service.marker.MarkerProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

public class KtMarkerProvider implements MarkerProvider {
    @Override
    public Set<MarkerElement> getElements() {
        var ms = new HashSet<MarkerElement>();
        ms.add(new KtAnnotationRoled());
        ms.add(new KtCallRoled());
        ms.add(new KtImplInheritRoled());
        ms.add(new KtClassSolution());
        ms.add(new KtVariableBeanUsage());

        return ms;
    }

    @Override
    public boolean isEnabled() {
        var id = PluginId.findId("org.jetbrains.kotlin");
        return id != null && PluginManager.getInstance().findEnabledPlugin(id) != null;
    }
}
