/*
 * Indexes classified PSI elements (RoledPsiElement) by role, by PSI element, by anchor and by
 * file, and also records groups with their roles and the title of each role. add writes an entry
 * into every index. remove(file, rp) takes it out again and drops empty buckets, so a key kept in
 * the role, element, anchor or file map always has a non-empty set. Mutating methods and the
 * snapshot getters synchronize on the report. The other getters return the live maps and sets, so
 * callers see later changes.
 */
package com.obriro.elements.service.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class StackRoleReport {
    private final Map<String, Set<RoledPsiElement>> roleMap = new HashMap<>();
    private final Map<PsiElement, Set<RoledPsiElement>> elementMap = new HashMap<>();
    /**
     * Keyed by rp.anchor(), which can differ from rp.psi(); lookups by element and by anchor are
     * separate.
     */
    private final Map<PsiElement, Set<RoledPsiElement>> anchorMap = new HashMap<>();
    /**
     * Keyed by the containing file of psi at the time of add; removals use whatever file the
     * caller passes.
     */
    private final Map<PsiFile, Set<RoledPsiElement>> fileMap = new HashMap<>();
    private final Set<String> groups = new HashSet<>();
    /**
     * Group name to the role names added under it; emptied roles are pruned on removal.
     */
    private final Map<String, Set<String>> groupMap = new HashMap<>();
    private final Map<String, String> titles = new HashMap<>();
    private final Set<RoledPsiElement> roled = new HashSet<>();

    public void clear(){
        roled.clear();
        roleMap.clear();
        elementMap.clear();
        anchorMap.clear();
        fileMap.clear();
        groups.clear();
        groupMap.clear();
        titles.clear();
    }

    /**
     * Adding the same entry again is a no-op in every set. Titles are keyed by the stack element's
     * role(), while groups and buckets use rp.role().
     */
    public synchronized void add(RoledPsiElement rp) {
        if (rp == null) {
            return;
        }
        roled.add(rp);
        StackElement se = rp.stack();
        groups.add(se.group());
        titles.put(se.role(), se.title());
        Set<String> rgs = groupMap.computeIfAbsent(se.group(), k -> new HashSet<>());
        rgs.add(rp.role());
        Set<RoledPsiElement> rps = roleMap.computeIfAbsent(rp.role(), k -> new HashSet<>());
        rps.add(rp);
        rps = elementMap.computeIfAbsent(rp.psi(), k -> new HashSet<>());
        rps.add(rp);
        rps = anchorMap.computeIfAbsent(rp.anchor(), k -> new HashSet<>());
        rps.add(rp);
        rps = fileMap.computeIfAbsent(rp.psi().getContainingFile(), k -> new HashSet<>());
        rps.add(rp);
    }

    /**
     * Removes every entry whose psi or anchor is e, for example r1 with psi e and r2 with anchor
     * e. It iterates over copies because each removal edits the live sets.
     */
    public synchronized void remove(PsiFile file, PsiElement e) {
        Set<RoledPsiElement> roled = getByElementSnapshot(e);
        if (roled != null) {
            roled.forEach(r -> remove(file, r));
        }
        roled = getByAnchorSnapshot(e);
        if (roled != null) {
            roled.forEach(r -> remove(file, r));
        }
    }

    /**
     * The file must be the key the entry was indexed under; otherwise its file bucket keeps it.
     */
    public synchronized void remove(PsiFile file, RoledPsiElement rp) {
        roled.remove(rp);
        Set<RoledPsiElement> rps = roleMap.get(rp.role());
        if (rps != null) {
            rps.remove(rp);
            if (rps.isEmpty()) {
                roleMap.remove(rp.role());
                // The emptied role also leaves its group, and an emptied group the report, as a
                // new scan would have them.
                Set<String> rgs = groupMap.get(rp.stack().group());
                // A group is dropped only once its last role is gone; titles are never removed
                // here.
                if (rgs != null && rgs.remove(rp.role()) && rgs.isEmpty()) {
                    groupMap.remove(rp.stack().group());
                    groups.remove(rp.stack().group());
                }
            }
        }
        rps = elementMap.get(rp.psi());
        if (rps != null) {
            rps.remove(rp);
            if (rps.isEmpty()) {
                elementMap.remove(rp.psi());
            }
        }
        rps = anchorMap.get(rp.anchor());
        if (rps != null) {
            rps.remove(rp);
            if (rps.isEmpty()) {
                anchorMap.remove(rp.anchor());
            }
        }
        rps = fileMap.get(file);
        if (rps != null) {
            rps.remove(rp);
            if (rps.isEmpty()) {
                fileMap.remove(file);
            }
        }
    }

    public synchronized void remove(PsiFile file) {
        Set<RoledPsiElement> res = fileMap.get(file);
        if (res != null && !res.isEmpty()) {
            // Copied because each remove(file, roled) deletes from res itself while it is being
            // iterated.
            Set<RoledPsiElement> toRemove = new HashSet<>(res);
            toRemove.forEach(roled -> {
                remove(file, roled);
            });
        }
    }

    public Set<RoledPsiElement> elements(){
        return roled;
    }

    public boolean contains(PsiElement element) {
        // True if the element is known either as a psi or as an anchor.
        return elementMap.containsKey(element) || anchorMap.containsKey(element);
    }

    public Set<RoledPsiElement> getByRole(String role) {
        return roleMap.get(role);
    }

    /**
     * Union of the role buckets; a null set or unknown roles give an empty result.
     */
    public Set<RoledPsiElement> getByRole(Set<String> role) {
        Set<RoledPsiElement> res = new HashSet<>();
        if (role != null) {
            role.forEach(r -> {
                Set<RoledPsiElement> r2 = getByRole(r);
                if (r2 != null) {
                    res.addAll(r2);
                }
            });
        }
        return res;
    }

    public Set<RoledPsiElement> getByElement(PsiElement element) {
        return elementMap.get(element);
    }

    public synchronized Set<RoledPsiElement> getByElementSnapshot(PsiElement element) {
        Set<RoledPsiElement> result = elementMap.get(element);
        return result == null ? Set.of() : new HashSet<>(result);
    }

    /**
     * Returns the first match in hash-set order, so with several matching entries any one of them
     * may be returned.
     */
    public RoledPsiElement getByElement(PsiElement element, Set<String> roles) {
        Set<RoledPsiElement> pss = elementMap.get(element);
        if (pss == null) {
            return null;
        }
        for (RoledPsiElement ps : pss) {
            for (String role : roles) {
                if (ps.role().equals(role)) {
                    return ps;
                }
            }
        }
        return null;
    }

    public Set<RoledPsiElement> getByAnchor(PsiElement element) {
        return anchorMap.get(element);
    }

    public synchronized Set<RoledPsiElement> getByAnchorSnapshot(PsiElement element) {
        Set<RoledPsiElement> result = anchorMap.get(element);
        return result == null ? Set.of() : new HashSet<>(result);
    }

    public RoledPsiElement getByAnchor(PsiElement element, String role) {
        Set<RoledPsiElement> pss = anchorMap.get(element);
        if (pss == null) {
            return null;
        }
        for (RoledPsiElement ps : pss) {
            if (ps.role().equals(role)) {
                return ps;
            }
        }
        return null;
    }

    public RoledPsiElement getByAnchor(PsiElement element, Set<String> roles) {
        Set<RoledPsiElement> pss = anchorMap.get(element);
        if (pss == null) {
            return null;
        }
        for (RoledPsiElement ps : pss) {
            for (String role : roles) {
                if (ps.role().equals(role)) {
                    return ps;
                }
            }
        }
        return null;
    }

    /**
     * Filters one role's entries by identity of parent(). Returns null for an unknown role and an
     * empty set when none match.
     */
    public Set<RoledPsiElement> getByAnchorParent(String role, PsiElement parent) {
        Set<RoledPsiElement> roled = roleMap.get(role);
        if (roled == null) return null;
        return roled.stream().filter(rpe -> {
            return rpe.parent() == parent;
        }).collect(Collectors.toSet());
    }

    public Set<RoledPsiElement> getByAnchorParent(Set<String> role, PsiElement parent) {
        Set<RoledPsiElement> rpe = new HashSet<>();
        role.forEach(r -> {
            Set<RoledPsiElement> pr = getByAnchorParent(r, parent);
            if (pr != null) {
                rpe.addAll(pr);
            }
        });
        return rpe;
    }

    public Set<RoledPsiElement> getByFile(PsiFile file) {
        return fileMap.get(file);
    }

    public synchronized Set<RoledPsiElement> getByFileSnapshot(PsiFile file) {
        Set<RoledPsiElement> result = fileMap.get(file);
        return result == null ? Set.of() : new HashSet<>(result);
    }

    public Map<String, Set<RoledPsiElement>> getRoleMap() {
        return roleMap;
    }

    public Set<String> getGroups() {
        return groups;
    }

    public Set<String> getGroupRoles(String group) {
        Set<String> roles = groupMap.get(group);
        // The empty set is not stored, so adding to it does not change the report.
        return roles != null ? roles : new HashSet<>();
    }

    public String getTitle(String role) {
        return titles.get(role);
    }

    /**
     * False for a file with no entries; true only if every entry's psi is still valid.
     */
    public boolean isValid(PsiFile file) {
        Set<RoledPsiElement> es = fileMap.get(file);
        if (es == null) {
            return false;
        }
        for (RoledPsiElement rp : es) {
            if (!rp.psi().isValid()) {
                return false;
            }
        }
        return true;
    }
}
