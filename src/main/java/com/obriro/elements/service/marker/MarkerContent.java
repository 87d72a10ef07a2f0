/*
 * Holds a project's registered markers and picks the single marker to show for a PSI element. When
 * a provider is added, its markers' saved settings are loaded. Each marker is then indexed under
 * its filter classes, or under its presenting class when it has none, and its category is recorded
 * as enabled if it is new. A lookup tests the element against every indexed class and merges the
 * markers of each match. It then keeps the enabled, applicable marker with the highest priority.
 * The category switch map is shared by registration, setEnable and lookup.
 */
package com.obriro.elements.service.marker;

import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.marker.config.MarkerConfigHolder;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MarkerContent implements ServiceContent {
    private final MarkerConfigHolder configHolder;
    private final Project project;
    /**
     * A marker with several filter classes sits under several keys. getMarkers merges the results
     * into a set, so that marker is returned once.
     */
    private final Map<Class<PsiElement>, Set<MarkerElement>> markerMap = new HashMap<>();
    private final Set<MarkerElement> markerInfos = new HashSet<>();
    private Map<MarkerCategory, Boolean> categories = new HashMap<>();

    public MarkerContent(Project project) {
        this.project = project;
        this.configHolder = new MarkerConfigHolder(); //init config
    }

    public Project getProject() {
        return project;
    }

    public MarkerConfigHolder getConfigHolder() {
        return configHolder;
    }

    public Set<MarkerElement> getMarkerInfos() {
        return markerInfos;
    }

    public Set<MarkerElement> getMarkers(PsiElement e) {
        Set<MarkerElement> ret = new HashSet<>();
        Set<Map.Entry<Class<PsiElement>, Set<MarkerElement>>> mes = markerMap.entrySet();
        for (Map.Entry<Class<PsiElement>, Set<MarkerElement>> me : mes) {
            if (me.getKey() != null) {
                // isInstance lets a marker indexed under a superclass or interface match elements
                // of any subtype.
                if (me.getKey().isInstance(e)) {
                    ret.addAll(me.getValue());
                }
            }
        }
        return ret;
    }

    public MarkerElement getMaxPriorityMarker(ElementFilter ef, PsiElement e) {
        // The filter may swap the element for a normalised one, and both the class lookup and
        // presentInstance then use that element.
        if (ef != null)
            e = ef.normal(e);
        var ms = getMarkers(e);
        if (ms == null)
            return null;
        // Starting at -1 means any marker with priority -1 or more can win. A marker with lower
        // priority is never chosen.
        int mp = -1;
        MarkerElement mpm = null;
        for (var m : ms) {
            if (!m.isShouldMark())
                continue;
            if (m.presentInstance(e)) {
                if (category(m)) {
                    var p = m.priority();
                    // Ties go to the marker met later. For example, two markers both with priority
                    // 2 leave whichever one the HashSet yields last.
                    if (p >= mp) {
                        mpm = m;
                        mp = p;
                    }
                }
            }
        }
        return mpm;
    }

    public void addMarkerProvider(MarkerProvider mp) {
        Set<MarkerElement> ms = mp.getElements();
        // Saved settings such as shouldMark are loaded into the markers before they are indexed
        // and used.
        ProjectConfigService.getInstance(project).load(ms);
        markerInfos.addAll(ms);
        ms.forEach(mi -> {
            Set<Class<PsiElement>> all = new HashSet<>();
            all.addAll(mi.filterClass());
            // A marker with no filter classes falls back to being indexed only by its presenting
            // class.
            if (all.isEmpty())
                all.add(mi.presentingClass());
            all.forEach(pc -> {
                var ss = markerMap.computeIfAbsent(pc, k -> new HashSet<>());
                ss.add(mi);
            });
            // A category seen before keeps its current value. This way a category switched off
            // with setEnable is not turned back on by a later provider.
            if (!categories.containsKey(mi.category()))
                categories.put(mi.category(), true);
        });
    }

    public void setEnable(MarkerCategory c, boolean enable) {
        categories.put(c, enable);
    }

    public Boolean getEnable(MarkerCategory c) {
        return categories.get(c);
    }

    private boolean category(MarkerElement me) {
        return categories.get(me.category());
    }
}
