/*
 * Picks a gutter icon for Python PSI elements, covering any PyElement, from the stack element of
 * the single matched solution, or a square icon when several match. Matching and the solutions
 * collection come from AbstractUATClassSolution. The role list includes the network, optimization
 * and activation roles that the JavaScript solution lacks, and it tests them in its own order.
 */
package com.obriro.elements.ext.marker.solution.python;

import com.obriro.elements.ext.marker.solution.AbstractUATClassSolution;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.solution.IActivation;
import com.obriro.elements.service.stack.solution.IAdapter;
import com.obriro.elements.service.stack.solution.IBean;
import com.obriro.elements.service.stack.solution.IBridge;
import com.obriro.elements.service.stack.solution.IConfig;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.service.stack.solution.IFactory;
import com.obriro.elements.service.stack.solution.IIntegration;
import com.obriro.elements.service.stack.solution.ILoss;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.service.stack.solution.IOptimization;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.service.stack.solution.ITask;
import com.obriro.elements.service.stack.solution.ITestCase;
import com.obriro.elements.service.stack.solution.ITransaction;
import com.obriro.elements.service.stack.solution.js.IView;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyElement;

import java.util.Set;

import javax.swing.Icon;

public class UATPySolution extends AbstractUATClassSolution {
    @Override
    public Set<Class<? extends PsiElement>> filterClass() {
        return Set.of(PyElement.class);
    }

    @Override
    public Icon eIcon() {
        // Several solutions collapse to SQUARE before any role is inspected.
        if (solutions.size() > 1) {
            return Icons.SQUARE;
        }
        // Needs at least one solution, because next() on an empty collection throws, and that
        // solution must be a RoledPsiElement for the cast to succeed.
        StackElement se = ((RoledPsiElement) solutions.iterator().next()).stack();
        // First match wins. Unlike the JavaScript solution, IAdapter is tested right after
        // IEndpoint, so an element that is both an adapter and a bridge or bean shows ADAPTER
        // here.
        if (se instanceof IEndpoint) {
            return Icons.ENDPOINT;
        }
        if (se instanceof IAdapter) {
            return Icons.ADAPTER;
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
        // INet, IOptimization and IActivation are checked only in this Python mapping.
        if (se instanceof INet) {
            return Icons.NEUROLINK;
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
        // IView is the interface from the js solution package, reused here for Python views.
        if (se instanceof IView) {
            return Icons.VIEW;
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
        if (se instanceof IOptimization) {
            return Icons.OPTIMIZATION;
        }
        if (se instanceof IActivation) {
            return Icons.ACTIVATE;
        }
        if (se instanceof ITestCase) {
            return Icons.TESTCASE;
        }
        if (se instanceof ISecurity) {
            return Icons.SECURITY;
        }
        // Unlisted roles and a null stack element get the generic icon.
        return Icons.ANY;
    }
}
