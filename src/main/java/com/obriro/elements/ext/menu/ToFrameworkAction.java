/*
 * Menu element offered for any PSI element that belongs to a framework stack; it opens the
 * "Frameworks" tool window focused on that framework. actingPsiInstance stores the element and
 * accepts it when a role found by getByElement has an IFramework stack. processAction walks the
 * same roles again and activates the window for each framework role. eIcon picks the element's
 * icon from its PSI type, and the JavaScript and Python variants override it.
 */
package com.obriro.elements.ext.menu;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.menu.AbstractMenuElement;
import com.obriro.elements.service.stack.IFramework;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.service.view.ViewService;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsClass;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiStatement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;

import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;

public class ToFrameworkAction extends AbstractMenuElement<PsiElement> {
    /**
     * Protected so that the Js and Py subclasses can test its type in their own eIcon.
     */
    protected PsiElement element;

    @Override
    public String tip() {
        return "Open frameworks panel.";
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Element";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "To Frameworks...";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.EMPTY;
    }

    @Override
    public Icon eIcon() {
        try {
            // The checks run in order and the first match wins, so annotations, including Kotlin
            // annotation entries, get the annotation icon before the statement and class checks.
            if(element instanceof PsiAnnotation || element instanceof KtAnnotationEntry) {
                return Icons.ANNOTATION;
            }
            if(element instanceof PsiStatement) {
                return Icons.CALL;
            }
            if(element instanceof PsiClass) {
                return Icons.IMPL;
            }
            // The plugin check comes first, so the && short-circuits and the JsClass instanceof
            // test runs only while the JavaScript plugin is enabled; the Python checks below use
            // the same guard.
            if(isJsEnabled() && element instanceof JsClass) {
                return Icons.IMPL;
            }
            // A Python class gets the call icon, unlike PsiClass and JsClass, which get the
            // implementation icon.
            if(isPythonEnabled() && element instanceof PyClass) {
                return Icons.CALL;
            }
            if(isJsEnabled() && element instanceof JsCallExpression) {
                return Icons.CALL;
            }
            if(isPythonEnabled() && element instanceof PyCallExpression) {
                return Icons.CALL;
            }
            return Icons.EMPTY;
        }
        catch (Exception e) {
            // Any Exception thrown during the checks falls back to the empty icon instead of
            // reaching the menu.
            return Icons.EMPTY;
        }
    }

    /**
     * Repeats the lookup in PythonPluginActionMenuProvider.isEnabled: the plugin must be both
     * known and enabled.
     */
    private boolean isPythonEnabled() {
        PluginId id = PluginId.findId("PythonCore");
        return id != null && PluginManager.getInstance().findEnabledPlugin(id) != null;
    }

    private boolean isJsEnabled() {
        PluginId id = PluginId.findId("com.obriro.javascript");
        return id != null && PluginManager.getInstance().findEnabledPlugin(id) != null;
    }

    @Override
    public void processAction(AnActionEvent e) {
        // Assumes actingPsiInstance has already stored this element and returned true, because the
        // set is iterated here without a null check.
        for(RoledPsiElement r: StackService.getInstance(project).stack().getByElement(element)) {
            if(r.stack() instanceof IFramework) {
                // Every IFramework role starts its own activate call, and the focus on that role
                // runs only after the window has been activated.
                ToolWindowManager.getInstance(project).getToolWindow("Frameworks")
                        .activate(() -> ViewService.getInstance(project).focusFrameworkOn(r));
            }
        }
    }

    @Override
    public Class<PsiElement> actingPsiClass() { return PsiElement.class; }

    @Override
    public boolean actingPsiInstance(PsiElement element) {
        this.element = element;
        // Stored before the lookup, so processAction has the element even when the action ends up
        // not being offered.
        Set<RoledPsiElement> rs = StackService.getInstance(project).stack().getByElement(this.element);
        if (rs == null) return false;

        // The first role whose stack is an IFramework is enough; other roles are ignored.
        for (RoledPsiElement r : rs) {
            if (r.stack() instanceof IFramework) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getIndex() {
        // Same index as ToSolutionAction.
        return 99;
    }
}
