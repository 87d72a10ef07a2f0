/*
 * Finds Django path and re_path calls and marks the code that owns the view they point at as a
 * controller endpoint. element asks isHandleElement whether the call's qualified name is in
 * PATH_CALL and, if so, for the resolved target argument. When that target is a function, the
 * marked element is its class, or its file for a module-level function. Unlike
 * AbstractEndPointResolver, rendering passes no parameters and no source call. Each instance keeps
 * its own checkElement flag and project.
 */
package com.obriro.elements.ext.stack.endpoint.django;

import com.obriro.elements.ext.resolve.PsiResolveService;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.ext.stack.UATElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;

import java.util.Optional;
import java.util.Set;

import javax.swing.Icon;

public class DjangoControllerResolver implements StackElement<PyCallExpression>, UATElement<PyCallExpression>, ISolution {

    /**
     * Exact qualified names that isHandleElement accepts. Set.of makes the set immutable, though
     * the static field itself can still be reassigned.
     */
    public static Set<String> PATH_CALL = Set.of("django.urls.conf.path", "django.urls.conf.re_path");

    private int counting;

    /**
     * Configurable flag that checkElement reads back and setCheckElement replaces.
     */
    @BooleanConfig
    private boolean checkElement;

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
     * Membership here is exact, unlike the substring test in AbstractEndPointResolver. The target
     * is the second child of the call's second child, resolved through PsiResolveService. An
     * unresolved target, a short child array or any exception gives an empty result, including the
     * exception Set.of throws for a null qualified name.
     */
    public Optional<PsiElement> isHandleElement(PyCallExpression pc) {
        try {
            String qNameElement = PythonUtils.getElementQName(pc);
            if (PATH_CALL.contains(qNameElement)) {
                return Optional.ofNullable(PsiResolveService
                        .getInstance(pc.getProject())
                        .resolve(pc.getChildren()[1].getChildren()[1]));
            }
        } catch (Exception ignored) {
        }
        return Optional.empty();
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
    public RoledPsiElement element(PyCallExpression pc) {
        Optional<PsiElement> opPsiElement = isHandleElement(pc);
        if (opPsiElement.isPresent() && opPsiElement.get() instanceof PyFunction) {
            // Only a resolved function target is marked; other types give no element.
            PyFunction pf = (PyFunction) opPsiElement.get();
            // A view method defined in a class yields that class, so several routes into one class
            // land on the same element. A top-level function yields its file, for example
            // views.py.
            PsiElement ref = pf.getContainingClass() == null ? pf.getContainingFile() : pf.getContainingClass();

            return new RoledPythonElement(ref, this)
                    .render(getName(ref), canonical(ref), null, null);
        }

        return null;
    }


    /**
     * Returns the class name or the file name, depending on which element was chosen above. The
     * fallback text is not reached from element.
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

    @Override
    public String group() {
        return "Endpoint";
    }

}
