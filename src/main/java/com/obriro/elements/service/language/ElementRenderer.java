/*
 * Renderer contract for PSI elements, covering titles, tooltips, label rendering and body entries
 * made of the nested handle elements. The nested classes differ only in the text, icon and click
 * handler they report, so a body can mix plain text, icon text, links and typed entries.
 */
package com.obriro.elements.service.language;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.ui.HandleElement;
import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiElement;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;

public interface ElementRenderer {

    boolean accept(PsiElement pe);

    String title(PsiElement pe);

    String title(RoledPsiElement rpe, String prefix, String link);

    List<HandleElement> body(RoledPsiElement rpe, String prefix, String link, Icon icon);

    void render(JLabel l, Object pe);

    String tip(PsiElement pe);

    /**
     * Carries caller-given text and icon; DefaultElementRenderer.body uses it for its single
     * entry.
     */
    class IconText implements HandleElement {

        private final String text;
        private final Icon icon;

        public IconText(String text, Icon icon) {
            this.text = text;
            this.icon = icon;
        }

        @Override
        public String text() {
            return this.text;
        }

        @Override
        public Icon icon() {
            return this.icon;
        }
    }

    class Text implements HandleElement {

        private final String text;

        public Text(String text) {
            this.text = text;
        }

        @Override
        public String text() {
            return this.text;
        }

        /**
         * Text has no icon; subclasses override icon to add one.
         */
        @Override
        public Icon icon() {
            return null;
        }
    }

    class ClassLink extends Text {

        public ClassLink(String text) {
            super(text);
        }

        /**
         * Returns a new runnable that does nothing when run.
         */
        @Override
        public Runnable handleClick() {
            return () -> {
            };
        }
    }

    class IconClassLink extends ClassLink {

        public IconClassLink(String text) {
            super(text);
        }

        /**
         * Returns null like Text, so this link shows no icon.
         */
        @Override
        public Icon icon() {
            return null;
        }
    }

    class InitializerText extends Text {

        public InitializerText(String text) {
            super(text);
        }

        @Override
        public Icon icon() {
            // Fixed platform initializer icon, whatever the text.
            return AllIcons.Nodes.ClassInitializer;
        }
    }

    class TypeText extends Text {

        public TypeText(String text) {
            super(text);
        }

        @Override
        public Icon icon() {
            // Fixed platform contexts icon, independent of the text.
            return AllIcons.FileTypes.Contexts;
        }
    }

    class WebLink extends Text {

        public WebLink(String text) {
            super(text);
        }

        @Override
        public Runnable handleClick() {
            // Like ClassLink, a click runs an empty action.
            return () -> {
            };
        }
    }
}
