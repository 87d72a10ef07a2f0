/*
 * Picks a gutter icon for JavaScript PSI elements, covering any JsPsiElement, from the stack
 * element of the solution it matched. AbstractUATClassSolution does the matching and holds the
 * solutions collection, while this class narrows the element type and maps roles to icons. eIcon
 * and eMulti use one scheme. More than one solution gives a square icon. Otherwise the single
 * solution's stack() is tested against a fixed sequence of role interfaces, with Icons.ANY as the
 * fallback.
 */
package com.obriro.elements.ext.marker.solution.js;

import com.obriro.elements.ext.marker.solution.AbstractUATClassSolution;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.solution.IAdapter;
import com.obriro.elements.service.stack.solution.IBean;
import com.obriro.elements.service.stack.solution.IBridge;
import com.obriro.elements.service.stack.solution.IConfig;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.service.stack.solution.IExtension;
import com.obriro.elements.service.stack.solution.IFactory;
import com.obriro.elements.service.stack.solution.IIntegration;
import com.obriro.elements.service.stack.solution.IInteraction;
import com.obriro.elements.service.stack.solution.ILoss;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.service.stack.solution.ITask;
import com.obriro.elements.service.stack.solution.ITestCase;
import com.obriro.elements.service.stack.solution.ITransaction;
import com.obriro.elements.service.stack.solution.js.IDataSource;
import com.obriro.elements.service.stack.solution.js.IDataType;
import com.obriro.elements.service.stack.solution.js.IView;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsPsiElement;
import com.intellij.psi.PsiElement;

import java.util.Set;

import javax.swing.Icon;

public class UATJsSolution extends AbstractUATClassSolution {
    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(JsPsiElement.class);
    }

    @Override
    public Icon eIcon() {
        // Any count above one collapses to the generic square icon, so the role tests below run
        // only when there is at most one solution.
        if (solutions.size() > 1) {
            return Icons.SQUARE;
        }
        // With an empty collection, next() throws NoSuchElementException, so at least one solution
        // must exist by the time this runs. The element must also be a RoledPsiElement, or the
        // cast throws ClassCastException.
        StackElement se = ((RoledPsiElement) solutions.iterator().next()).stack();
        // The tests run top to bottom and the first match wins. A stack element that implements,
        // say, both IBean and IData gets BEAN, because IBean is tested first. Reordering these
        // branches changes which icon such an element shows.
        if (se instanceof IEndpoint) {
            return Icons.ENDPOINT;
        }
        if (se instanceof IBridge) {
            return Icons.BRIDGE;
        }
        if (se instanceof IBean) {
            return Icons.BEAN;
        }
        if (se instanceof IData) {
            return Icons.DATA;
        }
        if (se instanceof IFactory) {
            return Icons.FACTORY;
        }
        if (se instanceof IConfig) {
            return Icons.CONFIG;
        }
        if (se instanceof IEntry) {
            return Icons.ENTRY;
        }
        if (se instanceof IIntegration) {
            return Icons.INTEGRATION;
        }
        if (se instanceof IInteraction) {
            return Icons.INTERACTION;
        }
        if (se instanceof IView) {
            return Icons.VIEW;
        }
        if (se instanceof IExtension) {
            return Icons.EXTENSION;
        }
        if (se instanceof IAdapter) {
            return Icons.ADAPTER;
        }
        // IDataSource, IDataType and IView come from the js-specific solution package, unlike the
        // shared role interfaces tested above.
        if (se instanceof IDataSource) {
            return Icons.DATA_SOURCE;
        }
        if (se instanceof IDataType) {
            return Icons.DATA_TYPE;
        }
        if (se instanceof ITask) {
            return Icons.TASK;
        }
        if (se instanceof ITransaction) {
            return Icons.TRANSACTION;
        }
        if (se instanceof ILoss) {
            return Icons.LOSSF;
        }
        if (se instanceof ITestCase) {
            return Icons.TESTCASE;
        }
        if (se instanceof ISecurity) {
            return Icons.SECURITY;
        }
        // A role not listed here, or a null stack(), fails every instanceof test and ends up with
        // the generic icon.
        return Icons.ANY;
    }

    /**
     * Multi-target counterpart of eIcon, with the same branch order and the same first-match rule,
     * returning the _M icon set. If the role order changes in one method, the same change in the
     * other keeps both icons agreeing for the same element.
     */
    @Override
    public Icon eMulti() {
        // More than one solution gives SQUARE_M, mirroring SQUARE in eIcon.
        if (solutions.size() > 1) {
            return Icons.SQUARE_M;
        }
        // Same precondition as eIcon: at least one solution must be present, and it must be a
        // RoledPsiElement.
        StackElement se = ((RoledPsiElement) solutions.iterator().next()).stack();
        if (se instanceof IEndpoint) {
            return Icons.ENDPOINT_M;
        }
        if (se instanceof IBridge) {
            return Icons.BRIDGE_M;
        }
        if (se instanceof IBean) {
            return Icons.BEAN_M;
        }
        if (se instanceof IData) {
            return Icons.DATA_M;
        }
        if (se instanceof IFactory) {
            return Icons.FACTORY_M;
        }
        if (se instanceof IConfig) {
            return Icons.CONFIG_M;
        }
        if (se instanceof IEntry) {
            return Icons.ENTRY_M;
        }
        if (se instanceof IIntegration) {
            return Icons.INTEGRATION_M;
        }
        if (se instanceof IInteraction) {
            return Icons.INTERACTION_M;
        }
        if (se instanceof IView) {
            return Icons.VIEW_M;
        }
        if (se instanceof IExtension) {
            return Icons.EXTENSION_M;
        }
        if (se instanceof IAdapter) {
            return Icons.ADAPTER_M;
        }
        if (se instanceof IDataSource) {
            return Icons.DATA_SOURCE_M;
        }
        if (se instanceof IDataType) {
            return Icons.DATA_TYPE_M;
        }
        if (se instanceof ITask) {
            return Icons.TASK_M;
        }
        if (se instanceof ITransaction) {
            return Icons.TRANSACTION_M;
        }
        if (se instanceof ILoss) {
            return Icons.LOSSF;
        }
        if (se instanceof ITestCase) {
            return Icons.TESTCASE_M;
        }
        if (se instanceof ISecurity) {
            return Icons.SECURITY_M;
        }
        // An unlisted role, or a null stack element, falls through to the same generic icon that
        // eIcon uses.
        return Icons.ANY;
    }
}
