/*
 * Supplies the call element for building a FastAPI OAuth2 scheme. Only the qualified name comes
 * from getQName, along with a fixed role, title, icon and group; call matching is left entirely to
 * AbstractPythonCall.
 */
package com.obriro.elements.ext.stack.fastapi;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Call element for the construction of a FastAPI OAuth2 security scheme, such as
 * OAuth2PasswordBearer(tokenUrl="token"); every class of fastapi.security.oauth2 whose name starts
 * with OAuth2 matches.
 */
public class FastApiOAuth extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        // Unlike FastApiApplication, isHandleElement is not overridden here, so the base class
        // decides how this name is compared with a call's resolved name.
        return "fastapi.security.oauth2.OAuth2";
    }

    @Override
    public String role() {
        return "PYTHON_FASTAPI/FastApiOAuth";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "FastApi.OAuth2 call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Fast API";
    }
}
