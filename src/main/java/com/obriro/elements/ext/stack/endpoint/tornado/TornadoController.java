/*
 * Marks a Python class as a controller when any of its collected supertypes passes a name check
 * against tornado.web.RequestHandler. It produces a rendered element labelled with the class name
 * and the file path from the project root. element calls isHandleElement, which runs each
 * supertype through isCheckElement, and a class that fails yields null. The checkElement flag is a
 * boolean configuration value read and written through its getter and setter.
 */
package com.obriro.elements.ext.stack.endpoint.tornado;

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
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.List;

import javax.swing.Icon;

public class TornadoController implements StackElement<PyClass>, UATElement<PyClass>, IEndpoint {

    public static final String CANONICAL = "CANONICAL";

    @BooleanConfig
    private boolean checkElement;

    protected Project project;

    private static final String TORNADO_WEB_REQUEST_HANDLER = "tornado.web.RequestHandler";


    @Override
    public String role() {
        return "Endpoint/PythonController";
    }

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    public boolean isCheckElement(PyClassLikeType pc) {
        // True when the supertype's qualified name is a substring of the constant, so
        // tornado.web.RequestHandler matches, and so does a shorter name such as RequestHandler. A
        // null name throws here.
        return TORNADO_WEB_REQUEST_HANDLER.contains(pc.getClassQName());
    }

    /**
     * Returns false when supertype collection or any name check throws, so element returns null
     * instead of failing for such classes.
     */
    public boolean isHandleElement(PyClass pc) {
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            return types.stream().anyMatch(p -> isCheckElement(p));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public RoledPsiElement element(PyClass pc) {
        if (isHandleElement(pc)) {
            return new RoledPythonElement(pc, this).render(pc.getName(),
                    getCanonical(pc), null, null);
        }

        return null;
    }

    /**
     * Passed to render as the canonical value; it is the containing file's path relative to the
     * project root.
     */
    private String  getCanonical(PyClass pc) {
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    public Class<PyClass> markingClass() {
        return PyClass.class;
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
    @ConfigTitle
    public String title() {
        return "Controller";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ENDPOINT;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Endpoint";
    }
}
