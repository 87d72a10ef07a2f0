/*
 * Marks a project's Django settings module as a config element. element accepts only Python files
 * whose name without extension is exactly settings, and renders the whole file under the Config
 * role with no parameters and no source call. Any other file, or any exception on the way, gives
 * null. The checkElement flag and the project are held per instance and set through their setters.
 */
package com.obriro.elements.ext.stack.endpoint.django;

import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.ext.stack.UATElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.solution.IConfig;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;

import java.util.Objects;

import javax.swing.Icon;

public class DjangoConfigStackElement implements StackElement<PyFile>, UATElement<PyFile>, IConfig {

    private int counting;

    /**
     * Configurable flag that checkElement reads back and setCheckElement replaces.
     */
    @BooleanConfig
    private boolean checkElement;

    protected Project project;

    @Override
    public String role() {
        return "Config/Django";
    }

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Config";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CONFIG;
    }

    @Override
    public RoledPsiElement element(PyFile pc) {
        try {

            // Objects.equals is null-safe, and the match is exact and case-sensitive: settings.py
            // passes, settings_local.py does not.
            if (!Objects.equals(pc.getVirtualFile().getNameWithoutExtension(),
                    "settings")) {
                return null;
            }

            // The file itself is the marked element, so its name and canonical form are what get
            // rendered.
            PsiElement ref = pc;

            return new RoledPythonElement(ref, this)
                    .render(getName(ref), canonical(ref), null, null);

        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * element only ever passes a PyFile here, so the result is the file's name with its extension,
     * for example settings.py.
     */
    private String getName(PsiElement pe) {
        if (pe instanceof PyClass pf) {
            return pf.getName();
        } else if (pe instanceof PyFile pf) {
            return pf.getName();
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
        return "Config";
    }

}
