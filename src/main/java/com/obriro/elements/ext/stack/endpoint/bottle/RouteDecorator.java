/*
 * Recognises Bottle's route decorator by resolving where the decorator's name comes from, and tags
 * a match with the endpoint role, title, icon and group. Unlike the get, post, put and delete
 * markers, it overrides isHandleElement and defines no HTTP method hook.
 */
package com.obriro.elements.ext.stack.endpoint.bottle;

import com.obriro.elements.ext.resolve.PsiResolveService;
import com.obriro.elements.ext.stack.endpoint.AbstractPythonDecoratorFrame2;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyDecorator;

import javax.swing.Icon;

public class RouteDecorator extends AbstractPythonDecoratorFrame2 {

    /**
     * Target name that isHandleElement compares against.
     */
    private final String decorator = "bottle.route";

    @Override
    public String role() {
        return "PYTHON_ENDPOINT";
    }

    @Override
    public String getDecoratorQNAme() {
        return "";
    }

    /**
     * Resolves the first reference of the decorator's first grandchild. It takes the name of the
     * file holding the resolved element, without its extension, and joins it to the decorator
     * name. For example, a decorator named route that resolves into bottle.py gives bottle.route,
     * which matches. The comparison is a substring test against the literal. Any exception along
     * the chain is swallowed and yields false, for instance an empty child or reference array or a
     * null resolved element.
     */
    @Override
    public boolean isHandleElement(PyDecorator pd) {
        try {
            PsiElement resolved = PsiResolveService.getInstance(pd.getProject())
                    .resolve(pd.getChildren()[0].getChildren()[0].getReferences()[0]);

            String containingFile = resolved.getContainingFile().getVirtualFile().getNameWithoutExtension();
            String fqdn = containingFile + "." + pd.getName();

            return decorator.contains(fqdn);

        } catch (Exception ignored) {

        }
        return false;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Rest";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Bottle_API_ENDPOINT";
    }

}
