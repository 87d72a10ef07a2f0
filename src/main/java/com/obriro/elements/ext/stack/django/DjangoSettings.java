/*
 * Marks a Python file as the Django settings file when its name without extension is settings, and
 * wraps that file in a RoledPythonElement. Every other file, and any failure while checking, gives
 * null. markingClass returns PyFile.class, the element type this class works on. The check flag is
 * kept in a field annotated with BooleanConfig.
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
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;

import java.util.Objects;

import javax.swing.Icon;

public class DjangoSettings implements StackElement<PyFile>, UATElement<PyFile>, IFile {
    private int counting;
    @BooleanConfig
    private boolean checkElement;
    protected Project project;

    @Override
    public String role() {
        // The concatenation yields Config/DjangoSettings.
        return "Config/" + "DjangoSettings";
    }

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Django.settings file";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CONFIG;
    }

    @Override
    public RoledPsiElement element(PyFile pc) {
        try {
            // This compares the whole base name, so settings.py matches but local_settings.py and
            // settings_dev.py do not. A file with no virtual file, such as one held only in
            // memory, throws here, and the catch returns null.
            if (!Objects.equals(pc.getVirtualFile().getNameWithoutExtension(), "settings")) {
                return null;
            }
            PsiElement ref = pc;
            return new RoledPythonElement(ref, this).render(getName(ref), canonical(ref), null, null);

        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * element passes the file itself, so the PyFile branch answers and gives the name with its
     * extension, such as settings.py.
     */
    private String getName(PsiElement pe) {
        if (pe instanceof PyClass) {
            return ((PyClass) pe).getName();
        }
        if (pe instanceof PyFile) {
            return ((PyFile) pe).getName();
        }
        return "NOT DEFINED";
    }

    @Override
    public Class<PyFile> markingClass() {
        return PyFile.class;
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
