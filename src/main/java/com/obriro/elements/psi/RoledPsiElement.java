/*
 * Wraps a PSI element together with the stack element whose role it matched, and carries details
 * filled in later by render. Those details are a name, a canonical form, string properties, a
 * reference element with its parent, and an optional pt element with its name. The module name is
 * taken once, at construction. Property getters treat a missing key and the literal text null
 * alike. A lazily created map holds extra enrichments, and two comparators order instances by text
 * offset or by anchor name.
 */
package com.obriro.elements.psi;

import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class RoledPsiElement {
    protected PsiElement el;
    protected String module;
    protected StackElement se;
    protected String name;
    protected String canonical;
    protected Map<String, String> properties;
    protected PsiElement ref;
    protected PsiElement pt;
    protected String ptName;
    protected PsiElement parent;

    protected Map<String, Object> enrichments;

    public RoledPsiElement(PsiElement el, StackElement se) {
        this.se = se;
        // Computed eagerly from the element's file. An element outside any module gets an empty
        // string.
        this.module = ModuleUtils.module(el);
        this.el = el;
    }

    public PsiElement psi() {
        return el;
    }

    public StackElement stack() {
        return se;
    }

    public String module() {
        return module;
    }

    public String role() {
        return se.role();
    }

    public RoledPsiElement render(String name, String canonical, Map<String, String> properties, PsiElement ref) {
        this.name = name;
        this.canonical = canonical;
        this.properties = properties;
        this.ref = ref;
        // When ref is null the parent is left as it was, so a value set by reparent or by an
        // earlier render survives.
        if (ref != null) this.parent = ref.getParent();
        return this;
    }

    /**
     * Runs the four-argument render first, so ref and parent follow the same rules before pt and
     * ptName are set.
     */
    public RoledPsiElement render(String name, String canonical, Map<String, String> properties, PsiElement ref, PsiElement pt, String ptName) {
        render(name, canonical, properties, ref);
        this.pt = pt;
        this.ptName = ptName;
        return this;
    }

    public String name() {
        return name;
    }

    public String canonical() {
        return canonical;
    }

    public Map<String, String> properties() {
        return properties;
    }

    public String property(String key) {
        if (properties == null) return "";
        String value = properties.get(key);
        // The literal string null is treated as absent, so both it and a missing key give the
        // empty string.
        if (value != null && !value.equals("null")) {
            return value;
        }
        return "";
    }

    public String property(String key, String def) {
        if (properties == null) return def;
        String value = properties.get(key);
        if (value != null && !value.equals("null")) {
            return value;
        }
        return def;
    }

    public String cleared(String key, String def) {
        if (properties == null) return def;
        String value = properties.get(key);
        if (value != null && !value.equals("null")) {
            // Strips every brace and every single or double quote anywhere in the value. For
            // example, {'a', "b"} becomes a, b.
            value = value.replace("{", "").replace("}", "");
            value = value.replace("'", "").replace("\"", "");
            return value;
        }
        return def;
    }

    public PsiElement ref() {
        return ref;
    }

    public PsiElement anchor() {
        return el;
    }

    public PsiElement parent() {
        return parent;
    }

    public void reparent(PsiElement parent) {
        this.parent = parent;
    }

    public PsiElement pt() {
        return pt;
    }

    public void update() {
        stack().update(this);
    }

    public String ptName() {
        return ptName;
    }


    /**
     * Stays null until the first addEnrichment, so callers must handle a null map.
     */
    @Nullable
    public Map<String, Object> enrichments() {
        return enrichments;
    }

    public void addEnrichment(String key, Object obj) {
        if (enrichments == null) {
            enrichments = new HashMap<>();
        }
        enrichments.put(key, obj);
    }

    @Nullable
    public Object getEnrichment(String key) {
        if (enrichments == null) return null;
        return enrichments.get(key);
    }

    public void removeEnrichment(String key) {
        if (enrichments == null) return;
        enrichments.remove(key);
    }

    public static class OffsetComparator implements Comparator<RoledPsiElement> {
        public int compare(RoledPsiElement o1, RoledPsiElement o2) {
            // Sorts in ascending order of the wrapped element's text offset.
            int i1 = o1.psi().getTextOffset();
            int i2 = o2.psi().getTextOffset();
            return Integer.compare(i1, i2);
        }
    }

    public static class AnchorNameComparator implements Comparator<RoledPsiElement> {
        public AnchorNameComparator() {
        }

        public int compare(RoledPsiElement o1, RoledPsiElement o2) {
            // Anchors must be PsiNamedElement with non-null names, otherwise the cast or compareTo
            // throws.
            String n1 = ((PsiNamedElement) o1.anchor()).getName();
            String n2 = ((PsiNamedElement) o2.anchor()).getName();
            return n1.compareTo(n2);
        }
    }
}
