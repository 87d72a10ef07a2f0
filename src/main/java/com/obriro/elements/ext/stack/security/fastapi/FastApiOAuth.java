/*
 * Stateless security descriptor for calls that construct a FastAPI OAuth2 scheme. getQName
 * supplies the qualified name, role identifies the entry, and the config-annotated methods give
 * the title, the SECURITY icon and the group.
 */
package com.obriro.elements.ext.stack.security.fastapi;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Security solution for the construction of a FastAPI OAuth2 scheme, such as
 * OAuth2PasswordBearer(tokenUrl="token"); every class of fastapi.security.oauth2 whose name starts
 * with OAuth2 matches.
 */
public class FastApiOAuth extends AbstractPythonCallSolution implements ISecurity {

    @Override
    protected String getQName() {
        // Ends at the OAuth2 prefix instead of naming one concrete class such as
        // OAuth2PasswordBearer.
        return "fastapi.security.oauth2.OAuth2";
    }

    @Override
    public String role() {
        return "Security/FastApiOAuth";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "FastApi.OAuth2 call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.SECURITY;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Security";
    }

}
