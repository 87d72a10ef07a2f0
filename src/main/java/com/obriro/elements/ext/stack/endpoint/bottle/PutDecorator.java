/*
 * Defines a marker for Bottle's put decorator by overriding the hooks of
 * AbstractPythonDecoratorFrame2. It supplies a fixed qualified name, the endpoint role, icon and
 * group, and PUT as the HTTP method. Every value is a constant, so instances hold no state.
 */
package com.obriro.elements.ext.stack.endpoint.bottle;

import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.endpoint.AbstractPythonDecoratorFrame2;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyDecorator;

import javax.swing.Icon;

public class PutDecorator extends AbstractPythonDecoratorFrame2 {

    /**
     * Qualified decorator name that getDecoratorQNAme hands back.
     */
    public static final String BOTTLE_PUT = "bottle.put";

    @Override
    public String role() {
        return "PYTHON_ENDPOINT";
    }

    @Override
    public String getDecoratorQNAme() {
        return BOTTLE_PUT;
    }

    /**
     * The title is the generic Rest, not a Bottle-specific label like the delete and get markers
     * use.
     */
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

    /**
     * The HTTP method is fixed to PUT; the decorator passed in is not read.
     */
    @Override
    protected PythonUtils.HTTP_METHOD getMethod(PyDecorator pc) {
        return PythonUtils.HTTP_METHOD.PUT;
    }
}
