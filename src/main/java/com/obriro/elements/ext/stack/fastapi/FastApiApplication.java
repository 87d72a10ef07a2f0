/*
 * Recognises Python calls that build a FastAPI application and exposes them as a call element.
 * getQName supplies the expected qualified name. The overridden isHandleElement compares that name
 * with the one getElementQName resolves for each PyCallExpression, and returns the expression
 * itself on a match. Role, title, icon and group are fixed values.
 */
package com.obriro.elements.ext.stack.fastapi;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyCallExpression;

import java.util.Optional;
import java.util.concurrent.CancellationException;

import javax.swing.Icon;

/**
 * Call element for a FastAPI application construction, identified by the qualified class name below.
 */
public class FastApiApplication extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        return "fastapi.applications.FastAPI";
    }

    @Override
    public String role() {
        return "PYTHON_FASTAPI/FastApiApplication";
    }

    /**
     * Matches only calls whose qualified name equals {@link #getQName()}, so calls of the
     * application's own methods, such as app.get("/"), are not taken for the construction.
     */
    @Override
    public Optional<PsiElement> isHandleElement(PyCallExpression pc) {
        try {
            String qNameElement = getElementQName(pc);
            // Calling equals on the constant means a null resolved name gives no match. A call
            // that resolves to "fastapi.applications.FastAPI.get" differs from the constant, so
            // Optional.empty() is returned.
            return getQName().equals(qNameElement) ? Optional.ofNullable(pc) : Optional.empty();
        } catch (CancellationException canceled) {
            // Cancellation is rethrown before the catch-all below, so an interrupted analysis is
            // not mistaken for a call that does not match.
            throw canceled;
        } catch (Exception e) {
            // Any other failure while resolving the name counts as no match and is not propagated.
            return Optional.empty();
        }
    }

    @Override
    @ConfigTitle
    public String title() {
        return "FastApi.application call";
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
