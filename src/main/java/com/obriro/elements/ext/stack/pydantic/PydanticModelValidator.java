/*
 * Describes a Python decorator frame for pydantic's model_validator, extending
 * AbstractPythonDecoratorFrame and implementing IDecorator. getDecoratorQNAme returns the
 * qualified name held in a constant. The other overrides return fixed role, title, icon, group and
 * method values.
 */
package com.obriro.elements.ext.stack.pydantic;

import com.obriro.elements.ext.stack.AbstractPythonDecoratorFrame;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.IDecorator;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyDecorator;

import javax.swing.Icon;

public class PydanticModelValidator extends AbstractPythonDecoratorFrame implements IDecorator {
    /**
     * Qualified path: module pydantic.functional_validators, then the function model_validator.
     */
    public static final String FASTAPI_APPLICATIONS_FAST_API_HEAD = "pydantic.functional_validators.model_validator";

    @Override
    public String getDecoratorQNAme() {
        return FASTAPI_APPLICATIONS_FAST_API_HEAD;
    }


    /**
     * Role key under the PYTHON_PYDANTIC prefix shared by the pydantic frames.
     */
    @Override
    public String role() {
        return "PYTHON_PYDANTIC/ModelValidator";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Pydantic.model_validator decorator";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DECORATOR;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Pydantic";
    }

    /**
     * Returns HEAD for any decorator given, because the parameter is never read.
     */
    @Override
    protected PythonUtils.HTTP_METHOD getMethod(PyDecorator pc) {
        return PythonUtils.HTTP_METHOD.HEAD;
    }
}
