/*
 * Supplies the JavaScript marker set, built fresh on each getElements call into a HashSet. It
 * holds six markers from the vue package, five from the angular package, then a solution marker
 * and the JavaScript call and implementation/inheritance roled markers. isEnabled ties the whole
 * set to one plugin id, so none of these markers is offered when that plugin is missing or
 * disabled.
 */
package com.obriro.elements.ext.marker;

import com.obriro.elements.ext.marker.framework.js.JsCallRoled;
import com.obriro.elements.ext.marker.framework.js.JsImplInheritRoled;
import com.obriro.elements.ext.marker.framework.js.angular.ControllerMarker;
import com.obriro.elements.ext.marker.framework.js.angular.DirectiveMarker;
import com.obriro.elements.ext.marker.framework.js.angular.FactoryMarker;
import com.obriro.elements.ext.marker.framework.js.angular.ModuleMarker;
import com.obriro.elements.ext.marker.framework.js.angular.ServiceMarker;
import com.obriro.elements.ext.marker.framework.js.vue.ComponentsMarker;
import com.obriro.elements.ext.marker.framework.js.vue.ComputedMarker;
import com.obriro.elements.ext.marker.framework.js.vue.DataMarker;
import com.obriro.elements.ext.marker.framework.js.vue.LifeCycleMarker;
import com.obriro.elements.ext.marker.framework.js.vue.MethodsMarker;
import com.obriro.elements.ext.marker.framework.js.vue.WatchMarker;
import com.obriro.elements.ext.marker.solution.js.UATJsSolution;
import com.obriro.elements.service.marker.MarkerElement;
import com.obriro.elements.service.marker.MarkerProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

public class JsMarkerProvider implements MarkerProvider {
    @Override
    public Set<MarkerElement> getElements() {
        var ms = new HashSet<MarkerElement>();

        // Markers from the vue package; a HashSet keeps no insertion order, so the blank-line
        // grouping only aids reading.
        ms.add(new MethodsMarker());
        ms.add(new DataMarker());
        ms.add(new ComponentsMarker());
        ms.add(new WatchMarker());
        ms.add(new ComputedMarker());
        ms.add(new LifeCycleMarker());

        // Markers from the angular package.
        ms.add(new ModuleMarker());
        ms.add(new ServiceMarker());
        ms.add(new FactoryMarker());
        ms.add(new DirectiveMarker());
        ms.add(new ControllerMarker());

        // Solution marker followed by the two roled markers shared with the other language
        // providers' pattern.
        ms.add(new UATJsSolution());
        ms.add(new JsCallRoled());
        ms.add(new JsImplInheritRoled());
        return ms;
    }

    @Override
    public boolean isEnabled() {
        // The provider depends on this single id; an unknown id gives null from findId and so
        // false.
        var id = PluginId.findId("com.obriro.javascript");
        return id != null && PluginManager.getInstance().findEnabledPlugin(id) != null;
    }
}
