/*
 * Marks Python decorators that resolve to Bottle's get helper and files them under the "Bottle"
 * group. isHandleElement builds a dotted name from the file that defines the decorator's target
 * and the decorator's own name, then checks it against supportedDecorators.
 */
package com.obriro.elements.ext.stack.bottle;

import com.obriro.elements.ext.resolve.PsiResolveService;
import com.obriro.elements.ext.stack.AbstractPythonDecoratorFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyDecorator;

import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

public class BottleGet extends AbstractPythonDecoratorFrame {
    /**
     * This list is an instance field with package access and holds a single accepted name. A match
     * must be exact.
     */
    List<String> supportedDecorators = Arrays.asList("bottle.get");
    @Override
    public String role() {
        return "PYTHON_BOTTLE/BottleGet";
    }

    @Override
    public String getDecoratorQNAme() {
        return "";
    }

    @Override
    public boolean isHandleElement(PyDecorator pd) {
        try {
            // Takes the first reference of the decorator's first grandchild. If the tree lacks
            // one, the index error is caught below.
            PsiElement resolve = PsiResolveService.getInstance(pd.getProject()).resolve(pd.getChildren()[0].getChildren()[0].getReferences()[0]);
            String nameWithoutExtension = resolve.getContainingFile().getVirtualFile().getNameWithoutExtension();
            // A target resolved in bottle.py with a decorator named get yields "bottle.get", which
            // matches.
            var fqdn = nameWithoutExtension + "." +pd.getName();
            return supportedDecorators.contains(fqdn);
        }catch (Exception e) {
            return false;
        }
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Bottle.get decorator";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Bottle";
    }
}
