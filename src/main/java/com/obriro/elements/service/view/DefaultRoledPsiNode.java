/*
 * Node for a RoledPsiElement, drawn through an ElementRenderer that is looked up when content is
 * assigned. title, tip and body all pass the prefix and link hooks to the renderer; both return
 * empty strings here and subclasses may override them. The nested HandleElement classes give
 * subclasses body parts that differ in icon and click behaviour, and appendix shows the element's
 * module.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.language.ElementRenderer;
import com.obriro.elements.service.language.ILanguageService;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.ui.MultiElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiElement;

import java.util.List;

import javax.swing.Icon;

public class DefaultRoledPsiNode extends DefaultElementNode implements RoledPsiNode, MultiElement {
    
    protected RoledPsiElement psi;
    /**
     * Stays null until content(...) runs, so title, tip and body need content to be set first.
     * DefaultElementNode sets content on each child before sorting by title.
     */
    protected ElementRenderer renderer;
    
    public DefaultRoledPsiNode(RoledPsiElement roled) {
        setRoled(roled);
    }
    
    @Override
    public RoledPsiElement getRoled() {
        return psi;
    }
    
    @Override
    public void setRoled(RoledPsiElement psiElement) {
        psi = psiElement;
    }
    
    @Override
    public Icon icon() {
        return Icons.ANY;
    }
    
    /**
     * The tip is the same text as the title.
     */
    @Override
    public String tip() {
        return title();
    }
    
    @Override
    public String title() {
        return renderer.title(getRoled(), prefix(), link());
    }
    
    @Override
    public List<HandleElement> body() {
        return renderer.body(getRoled(), prefix(), link(), icon());
    }
    
    /**
     * Builds a new handle on each call. Its text is the module followed by a space, passed through
     * Formats.plain and then Formats.html, with the platform module icon.
     */
    @Override
    public HandleElement appendix() {
        return new HandleElement() {
            @Override
            public String text() {
                return Formats.html(Formats.plain(getRoled().module() + " "));
            }
            
            @Override
            public Icon icon() {
                return AllIcons.Nodes.Module;
            }
        };
    }
    
    /**
     * Calls super first so the content field is stored. It then uses the content's project and the
     * wrapped element to pick the renderer, so the roled element must already be set.
     */
    @Override
    public void content(IViewContent content) {
        super.content(content);
        renderer = ServiceManager.getService(content.getProject(), ILanguageService.class).renderer(psi.psi());
    }
    
    protected String link() {
        return "";
    }
    
    protected String prefix() {
        return "";
    }
    
    /**
     * Text part whose icon follows the outer node's icon(), so a subclass that overrides icon also
     * changes these parts.
     */
    protected class IconText implements HandleElement {
        
        private final String text;
        
        public IconText(String text) {
            this.text = text;
        }
        
        @Override
        public String text() {
            return text;
        }
        
        @Override
        public Icon icon() {
            return DefaultRoledPsiNode.this.icon();
        }
    }
    
    /**
     * Text part with no icon.
     */
    protected class Text extends IconText {
        
        public Text(String text) {
            super(text);
        }
        
        @Override
        public Icon icon() {
            return null;
        }
    }
    
    /**
     * When clicked, navigates with focus to the roled element's pt() only if it is a
     * NavigatablePsiElement that can navigate; otherwise the click does nothing.
     */
    protected class ClassLink extends Text {
        
        public ClassLink(String text) {
            super(text);
        }
        
        @Override
        public Runnable handleClick() {
            return () -> {
                RoledPsiElement rpe = DefaultRoledPsiNode.this.getRoled();
                PsiElement pt = rpe.pt();
                if (pt instanceof NavigatablePsiElement npt && npt.canNavigate()) {
                    npt.navigate(true);
                }
            };
        }
    }
    
    /**
     * Link that shows the outer node's icon in addition to the navigation behaviour.
     */
    protected class IconClassLink extends ClassLink {
        
        public IconClassLink(String text) {
            super(text);
        }
        
        @Override
        public Icon icon() {
            return DefaultRoledPsiNode.this.icon();
        }
    }
    
    /**
     * Text part with the platform class-initializer icon.
     */
    protected class InitializerText extends Text {
        
        public InitializerText(String text) {
            super(text);
        }
        
        @Override
        public Icon icon() {
            return AllIcons.Nodes.ClassInitializer;
        }
    }
    
    /**
     * Text part with the platform contexts file-type icon.
     */
    protected class TypeText extends Text {
        
        public TypeText(String text) {
            super(text);
        }
        
        @Override
        public Icon icon() {
            return AllIcons.FileTypes.Contexts;
        }
    }
    
    protected class WebLink extends Text {
        
        public WebLink(String text) {
            super(text);
        }
        
        @Override
        public Runnable handleClick() {
            return () -> {
            
            };
        }
    }
}
