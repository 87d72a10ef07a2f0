/*
 * Base for resolvers that mark Django URL routing calls as Python endpoints. element calls
 * isHandleElement, which compares the call's qualified name with the subclass's getQName and
 * resolves one argument of the call to its target. When that target is a function, it is rendered
 * together with the parameter map from getParameters. Subclasses supply the qualified name, role,
 * title, icon, group and HTTP method, and each instance keeps its own checkElement flag and
 * project.
 */
package com.obriro.elements.ext.stack.endpoint.django;

import com.obriro.elements.ext.resolve.PsiResolveService;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.ext.stack.UATElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyStringLiteralExpression;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public abstract class AbstractEndPointResolver implements StackElement<PyCallExpression>, UATElement<PyCallExpression> {

    private int counting;

    /**
     * Configurable flag that checkElement reads back and setCheckElement replaces.
     */
    @BooleanConfig
    private boolean checkElement;

    protected Project project;

    @Override
    public abstract String role();

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    protected abstract String getQName();

    /**
     * The match is a substring test of the call's qualified name within getQName. On a match, the
     * second child of the call's second child is resolved, and ofNullable turns an unresolved
     * target into an empty result. No match, a null qualified name, a short child array or any
     * other exception also gives an empty result.
     */
    public Optional<PsiElement> isHandleElement(PyCallExpression pc) {
        try {
            String qNameElement = PythonUtils.getElementQName(pc);
            if (getQName().contains(qNameElement)) {
                return Optional.ofNullable(PsiResolveService
                        .getInstance(pc.getProject())
                        .resolve(pc.getChildren()[1].getChildren()[1]));
            }
        } catch (Exception ignored) {
        }
        return Optional.empty();
    }

    /**
     * Besides the function, its name and its canonical form, the routing call itself is passed to
     * render.
     */
    @Override
    public RoledPsiElement element(PyCallExpression pc) {

        Optional<PsiElement> opPsiElement = isHandleElement(pc);
        if (opPsiElement.isPresent() && opPsiElement.get() instanceof PyFunction) {
            // Only a function target is rendered; anything else gives null.
            PyFunction pf = (PyFunction) opPsiElement.get();
            return new RoledPythonElement(pf, this)
                    .render(pf.getName(), canonical(pf), getParameters(pc), pc);
        }

        return null;
    }

    protected abstract PythonUtils.HTTP_METHOD getMethod(PyCallExpression pc);


    /**
     * Builds a map keyed by ENDPOINT_PARAMS names. HTTP_METHOD is always present, taken from the
     * subclass's getMethod, while URL is present only in the case handled below.
     */
    private Map<String, String> getParameters(PyCallExpression pc) {
        Map<String, String> properties = new HashMap<>();
        // The URL is stored only when the first call argument is a string literal holding it, as
        // the decorators do.
        if (pc.getArguments()[0] instanceof PyStringLiteralExpression url) {
            properties.put(PythonUtils.ENDPOINT_PARAMS.URL.name(),
                    ensureStartingSlash(url.getStringValue()));
        }
        var method = getMethod(pc);
        properties.put(PythonUtils.ENDPOINT_PARAMS.HTTP_METHOD.name(), method.name());
        return properties;
    }


    /**
     * Normalises a route so it begins with a slash. Null or empty gives "/", "/users" is returned
     * unchanged, and "users/" becomes "/users/". It is static and reads no instance state.
     */
    public static String ensureStartingSlash(String url) {

        if (url == null || url.isEmpty()) {
            return "/";
        }

        if (url.startsWith("/")) {
            return url;
        }

        return "/" + url;
    }

    /**
     * Reports PyCallExpression as the element type, matching the type parameter of element.
     */
    @Override
    public Class<PyCallExpression> markingClass() {
        return PyCallExpression.class;
    }

    @Override
    public boolean checkElement() {
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        this.checkElement = check;
    }
}
