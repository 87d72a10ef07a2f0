/*
 * Base for view-node providers that add structure under roled PSI nodes backed by solution
 * annotation references; a subclass opts in by overriding accept(String) with the annotation names
 * it handles. Helpers let a subclass wrap a non-empty list of child nodes in a category node,
 * optionally with a suffix shown in the title, and read annotation attribute text with quotes
 * removed. Priority, group and icon are defaults that a subclass may override.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.stack.IAnnotationRef;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.view.AbstractStackViewNode;
import com.obriro.elements.service.view.DefaultPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.service.view.StubCategoryNode;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiAnnotationMemberValue;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiModifierListOwner;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.Icon;

public abstract class AbstractStructureNode extends AbstractStackViewNode {
    private static final String VALUE = "value";

    /**
     * The default rejects every annotation, so a subclass that does not override this never
     * matches any parent.
     */
    protected boolean accept(String role) {
        return false;
    }

    @Override
    public boolean accept(ElementNode parent) {
        // accepts roled nodes whose stack element is a solution annotation reference matching accept(String)
        return parent instanceof RoledPsiNode
                && ((RoledPsiNode) parent).getRoled().stack() instanceof IAnnotationRef
                && (((RoledPsiNode) parent).getRoled().stack() instanceof ISolution
                && accept(((IAnnotationRef) ((RoledPsiNode) parent).getRoled().stack()).annotation()));
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Explorer";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    /**
     * An empty list adds nothing, so no empty category appears; otherwise each child is
     * re-parented to the new category before the category is appended to the target list.
     */
    protected void collect(List<ElementNode> to, String group, List<ElementNode> sub) {
        if (!sub.isEmpty()) {
            StubCategoryNode categoryNode = new StubCategoryNode(group, sub);
            sub.forEach(c -> c.setParent(categoryNode));
            to.add(categoryNode);
        }
    }

    /**
     * The suffix supplier is stored, not evaluated, so the category title reflects whatever the
     * supplier returns each time it is drawn.
     */
    protected void collect(List<ElementNode> to, String group, List<ElementNode> sub, Supplier<String> suffix) {
        if (!sub.isEmpty()) {
            SuffixSupplierNode categoryNode = new SuffixSupplierNode(group, sub, suffix);
            sub.forEach(c -> c.setParent(categoryNode));
            to.add(categoryNode);
        }
    }

    /**
     * Reads the value attribute and strips at most one leading and one trailing double quote,
     * keeping any inner quotes; for example the source text "/api" becomes /api.
     */
    protected static String value(PsiAnnotation annotation) {
        String value = annotation.findAttributeValue(VALUE).getText();
        value = value.startsWith("\"") ? value.substring(1) : value;
        value = value.endsWith("\"") ? value.substring(0, value.length()-1) : value;
        return value;
    }

    /**
     * Unlike the single-argument form, this removes every double quote anywhere in the attribute
     * text, and yields an empty string when the annotation or the attribute is absent.
     */
    protected static String value(PsiModifierListOwner owner, String annotation, String attribute) {
        PsiAnnotation psiAnnotation = owner.getAnnotation(annotation);
        if (psiAnnotation != null) {
            PsiAnnotationMemberValue value = psiAnnotation.findAttributeValue(attribute);
            if (value != null) {
                return value.getText().replace("\"", "");
            }
        }
        return "";
    }

    /**
     * Category node whose title appends a fixed suffix, formatted by Formats.suffix, directly
     * after the category name.
     */
    public static class SuffixCategoryNode extends StubCategoryNode {
        protected final String suffix;

        public SuffixCategoryNode(String category, Collection<ElementNode> children, String suffix) {
            super(category, children);
            this.suffix = suffix;
        }

        public String suffix() {
            return suffix;
        }

        @Override
        public String title() {
            return "<html>" + getCategory() + Formats.suffix(suffix) + "<html>";
        }
    }

    public static class SuffixSupplierNode extends StubCategoryNode {
        protected final Supplier<String> suffix;

        public SuffixSupplierNode(String category, Collection<ElementNode> children, Supplier<String> suffix) {
            super(category, children);
            this.suffix = suffix;
        }

        public String suffix() {
            return suffix.get();
        }

        @Override
        public String title() {
            return "<html>" + getCategory() + " " + Formats.suffix(suffix.get()) + "<html>";
        }
    }

    protected static class SuffixPsiNode extends DefaultPsiNode {
        private final String suffix;

        public SuffixPsiNode(PsiElement element, String suffix) {
            super(element);
            this.suffix = suffix;
        }
    }
}
