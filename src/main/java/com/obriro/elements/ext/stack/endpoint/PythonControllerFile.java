/*
 * Marks a whole Python file as a controller when at least one of its top-level functions carries a
 * recognised route decorator. element() runs accept(), and on a match renders the file with its
 * name and its path from the project root, passing no parameters and no reference. Decorators are
 * compared by their resolved qualified name, so the import alias used in the source does not
 * matter. Functions inside classes and nested functions are not examined. The remaining methods
 * give the role, the configuration flag and the title, icon and group for configuration.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.ext.stack.UATElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.project.Project;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyDecoratorList;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;

import java.util.Set;

import javax.swing.Icon;

public class PythonControllerFile implements StackElement<PyFile>,
        UATElement<PyFile>, IEndpoint {

    /**
     * Resolved qualified names of FastAPI, Bottle and Flask route decorators, not the text written
     * in source. Set.of builds an unmodifiable set and throws at class load if an entry is
     * repeated.
     */
    public static Set<String> DECORATORS = Set.of(
            "fastapi.applications.FastAPI.get",
            "fastapi.applications.FastAPI.post",
            "fastapi.applications.FastAPI.put",
            "fastapi.applications.FastAPI.delete",
            "fastapi.applications.FastAPI.head",
            "fastapi.applications.FastAPI.patch",
            "fastapi.applications.FastAPI.trace",
            "bottle.delete",
            "bottle.get",
            "bottle.post",
            "bottle.put",
            "flask.sansio.scaffold.Scaffold.delete",
            "flask.sansio.scaffold.Scaffold.get",
            "flask.sansio.scaffold.Scaffold.patch",
            "flask.sansio.scaffold.Scaffold.post",
            "flask.sansio.scaffold.Scaffold.put",
            "flask.sansio.scaffold.Scaffold.route"
            );
    @BooleanConfig
    private boolean checkElement;
    private int counting;
    protected Project project;

    @Override
    public String role() {
        return "Endpoint/PythonController";
    }

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    /**
     * Returns true at the first matching decorator. Any failure while walking the file counts as
     * not a controller.
     */
    private boolean accept(PyFile pd) {
        try {
            for (PyFunction psiElement : pd.getTopLevelFunctions()) {
                PyDecoratorList pyDecoratorList = psiElement.getDecoratorList();
                // A function without decorators has nothing to check.
                if (pyDecoratorList == null) continue;
                for (PyDecorator decorator : pyDecoratorList.getDecorators()) {
                    try {
                        // A decorator written without parentheses has a non-call first child. The
                        // cast then throws and only that decorator is skipped, so later decorators
                        // and functions are still tried. For example, @app.get("/") on a FastAPI
                        // instance resolves to "fastapi.applications.FastAPI.get" and matches.
                        String decoratorQName = PythonUtils.getCallQNameOf(
                                (PyCallExpression) decorator.getChildren()[0]
                        );
                        if (DECORATORS.contains(decoratorQName)) return true;
                    } catch (Exception ignored) {
                    }
                }

            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public RoledPsiElement element(PyFile pf) {
        if (accept(pf)) {
            // The file itself is the element, so no reference element is passed.
            return new RoledPythonElement(
                    pf, this
            ).render(pf.getName(), getCanonical(pf),
                    null,
                    null);
        }
        return null;
    }

    private String getCanonical(PyFile pc) {
        // The path is measured from the project root, which keeps files of the same name in
        // different folders distinct.
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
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

    @ConfigTitle
    @Override
    public String title() {
        return "Controller";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.ENDPOINT;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Endpoint";
    }

}
