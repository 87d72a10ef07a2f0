/*
 * Recognizes HTML files whose canonical path contains "templates" and renders each as a roled
 * element, named through getName and located through canonical. The checkElement flag is held here
 * and exposed through its getter and setter, and markingClass limits the handled type to
 * HtmlFileImpl.
 */
package com.obriro.elements.ext.stack.django;

import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.ext.stack.UATElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IFile;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.source.html.HtmlFileImpl;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;

import javax.swing.Icon;

public class DjangoTemplate implements StackElement<HtmlFileImpl>, UATElement<HtmlFileImpl>, IFile {
    /**
     * Settable boolean option; it stays false until setCheckElement is called.
     */
    @BooleanConfig
    private boolean checkElement;
    /**
     * Stored by setProject and not read anywhere in this class; it is protected, so subclasses can
     * reach it.
     */
    protected Project project;

    @Override
    public String role() {
        return "PYTHON_DJANGO/DjangoTemplate";
    }

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Django.templates file";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CONFIG;
    }

    @Override
    public RoledPsiElement element(HtmlFileImpl pc) {
        // A file without a virtual file or canonical path throws here, and the catch below returns
        // null, the same result as a path lacking "templates".
        try {
            // only HTML files under a "templates" path count as Django templates
            if (!pc.getVirtualFile().getCanonicalPath().contains("templates")) {
                return null;
            }

            PsiElement ref = pc;

            // An HtmlFileImpl is neither a PyClass nor a PyFile, so getName falls back to "NOT
            // DEFINED" for every template.
            return new RoledPythonElement(ref, this).render(getName(ref), canonical(ref), null, null);
        } catch (Exception ignored) {
            return null;
        }

    }

    /**
     * Names Python classes and files by their own name; any other element gets the fixed text "NOT
     * DEFINED".
     */
    private String getName(PsiElement pe) {
        if (pe instanceof PyClass) {
            PyClass pf = (PyClass) pe;
            return pf.getName();
        } else if (pe instanceof PyFile) {
            PyFile pf = (PyFile) pe;
            return pf.getName();
        } else {
            return "NOT DEFINED";
        }
    }

    @Override
    public Class<HtmlFileImpl> markingClass() {
        return HtmlFileImpl.class;
    }

    @Override
    public boolean checkElement() {
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        this.checkElement = check;
    }

    @Override
    public String group() {
        return "Django";
    }
}
