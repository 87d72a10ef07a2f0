/*
 * Supplies the Python marker set, gated on the plugin with id PythonCore being known and enabled.
 * Each getElements call builds new instances into a HashSet. These are decorator and endpoint
 * markers, six markers named after table, column and relation kinds, application, solution, call
 * and implementation/inheritance markers, and a test-case function marker from the tms package.
 */
package com.obriro.elements.ext.marker;

import com.obriro.elements.ext.marker.framework.python.ColumnMarker;
import com.obriro.elements.ext.marker.framework.python.ForeignKeyMarker;
import com.obriro.elements.ext.marker.framework.python.ManyToManyMarker;
import com.obriro.elements.ext.marker.framework.python.OneToOneMarker;
import com.obriro.elements.ext.marker.framework.python.PrimaryColumnMarker;
import com.obriro.elements.ext.marker.framework.python.PyApplicationRoled;
import com.obriro.elements.ext.marker.framework.python.PyCallRoled;
import com.obriro.elements.ext.marker.framework.python.PyDecoratorRoled;
import com.obriro.elements.ext.marker.framework.python.PyEndPointFunctionMarker;
import com.obriro.elements.ext.marker.framework.python.PyImplInheritRoled;
import com.obriro.elements.ext.marker.framework.python.TableMarker;
import com.obriro.elements.ext.marker.solution.python.UATPySolution;
import com.obriro.elements.ext.marker.tms.TestCasePyFunction;
import com.obriro.elements.service.marker.MarkerElement;
import com.obriro.elements.service.marker.MarkerProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

public class PyMarkerProvider implements MarkerProvider {
    @Override
    public Set<MarkerElement> getElements() {
        var ms = new HashSet<MarkerElement>();
        // A HashSet keeps no insertion order, so the blank-line grouping below only aids reading.
        ms.add(new PyDecoratorRoled());
        ms.add(new PyEndPointFunctionMarker());

        // Markers named after column, primary column, many-to-many, foreign key, one-to-one and
        // table kinds.
        ms.add(new ColumnMarker());
        ms.add(new PrimaryColumnMarker());
        ms.add(new ManyToManyMarker());
        ms.add(new ForeignKeyMarker());
        ms.add(new OneToOneMarker());
        ms.add(new TableMarker());

        ms.add(new PyApplicationRoled());
        ms.add(new UATPySolution());
        ms.add(new PyCallRoled());
        ms.add(new PyImplInheritRoled());

        ms.add(new TestCasePyFunction());
        return ms;
    }

    @Override
    public boolean isEnabled() {
        // findId returns null when no plugin with that id is registered, and the check
        // short-circuits to false before PluginManager is asked.
        var id = PluginId.findId("PythonCore");
        return id != null && PluginManager.getInstance().findEnabledPlugin(id) != null;
    }
}
