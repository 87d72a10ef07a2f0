/*
 * Declares an entry solution for the FastAPI application constructor. It overrides the call check
 * so that only an exact qualified-name match counts, and any exception during the lookup counts as
 * no match.
 */
package com.obriro.elements.ext.stack.entry.fastapi;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyCallExpression;

import java.util.Optional;

import javax.swing.Icon;

public class FastApiApplication extends AbstractPythonCallSolution implements IEntry {

    @Override
    protected String getQName() {
        return "fastapi.applications.FastAPI";
    }

    @Override
    public String role() {
        return "Entry/Application";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "FastApi.application call";
    }

    /**
     * Matches only calls whose qualified name equals {@link #getQName()}; any failure yields no match.
     */
    @Override
    public Optional<PsiElement> isHandleElement(PyCallExpression pc) {
        try {
            // getElementQName is inherited, and anything it throws is caught below and turned into
            // an empty result.
            String qNameElement = getElementQName(pc);
            // equals is called on the constant, so a null name gives an empty result rather than a
            // NullPointerException. For example, "fastapi.applications.FastAPI" matches, while
            // "fastapi.FastAPI" does not, because the comparison is exact string equality.
            return getQName().equals(qNameElement) ? Optional.ofNullable(pc) : Optional.empty();
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.ENTRY;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Entry";
    }

}
