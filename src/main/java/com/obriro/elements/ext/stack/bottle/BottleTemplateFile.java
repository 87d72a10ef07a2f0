/*
 * Marks files with the tpl extension as Bottle template files, as file-level stack elements.
 * element checks the file's extension and wraps a match in a RoledPythonElement with a display
 * name from getName. Every non-match or error returns null. A boolean flag exposed as
 * configuration is kept in checkElement and read back through checkElement().
 */
package com.obriro.elements.ext.stack.bottle;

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
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;

import javax.swing.Icon;

public class BottleTemplateFile implements StackElement<PsiFile>, UATElement<PsiFile>, IFile {
    /**
     * Holds the configurable flag. It stays false until setCheckElement is called.
     */
    @BooleanConfig
    private boolean checkElement;
    /**
     * Stored by setProject and never read within this class.
     */
    protected Project project;

    @Override
    public String role() {
        return "PYTHON_BOTTLE/BottleTemplateFile";
    }

    @Override
    public void setProject(Project project) {
        this.project=project;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Bottle.Templates file";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CONFIG;
    }


    @Override
    public RoledPsiElement element(PsiFile psiFile) {
        try {
            // The comparison is case-sensitive, so "index.tpl" matches and "index.TPL" does not. A
            // file with no extension returns a null extension, and calling equals on it throws.
            // That exception, or one from a null virtual file, is caught and yields null.
            if (psiFile.getVirtualFile().getExtension().equals("tpl")) {
                var ref = (PsiElement) psiFile;
                // Because psiFile is passed as the element, getName normally takes a file branch,
                // so "index.tpl" renders under that name. The last two render arguments are left
                // null.
                return new RoledPythonElement(ref, this).render(getName(ref),canonical(ref),null,null);
            }
            return null;
        }catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Anything that is neither a PyClass nor a PsiFile gets the literal "NOT DEFINED" as its name.
     */
    private String getName(PsiElement element){
        // PyClass is checked first. PyFile is checked before PsiFile, but both return the file
        // name, so the order does not change the result for files.
        if (element instanceof PyClass pyClass) {
            return pyClass.getName();
        }
        if (element instanceof PyFile pyFile) {
            return pyFile.getName();
        }
        if (element instanceof PsiFile file) {
            return file.getName();
        }
        return "NOT DEFINED";
    }


    @Override
    public Class<PsiFile> markingClass() {
        return PsiFile.class;
    }

    @Override
    public boolean checkElement() {
        return this.checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        this.checkElement = check;
    }

    @Override
    public String group() {
        return "Bottle";
    }
}
