/*
 * Decides whether a PSI element carries any solution role in the shared report, and picks the
 * gutter icon for it. presentInstance looks the element up in the inherited report, keeps only the
 * entries whose stack element implements ISolution in the inherited solutions field, and returns
 * whether any were kept. eIcon and eMulti then read that field, so they rely on presentInstance
 * having just run for the same element and returned true, leaving at least one entry. Subclasses
 * choose which element kinds are considered by supplying filterClass.
 */
package com.obriro.elements.ext.marker.solution;

import com.obriro.elements.ext.marker.AbstractSolution;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.solution.IActivation;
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
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.service.stack.solution.IOptimization;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.service.stack.solution.ITask;
import com.obriro.elements.service.stack.solution.ITestCase;
import com.obriro.elements.service.stack.solution.ITransaction;
import com.obriro.elements.service.stack.solution.js.IDataSource;
import com.obriro.elements.service.stack.solution.js.IDataType;
import com.obriro.elements.service.stack.solution.js.IView;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;

/**
 * Both report and solutions come from AbstractSolution. Because solutions is per-instance state,
 * the icon methods describe whichever element presentInstance examined last.
 */
public class AbstractUATClassSolution extends AbstractSolution<PsiElement> {

    @Override
    public Class<PsiElement> presentingClass() {
        // Every PSI element type qualifies here, so narrowing to particular kinds is left to
        // filterClass in subclasses.
        return PsiElement.class;
    }

    @Override
    public boolean presentInstance(PsiElement pe) {
        // With no report there is nothing to look up, so the element gets no marker.
        if (report == null) {
            return false;
        }
        // A null result and an empty set are both treated as "no roles" and give no marker.
        Set<RoledPsiElement> sr = report.getByElement(pe);
        if (sr == null || sr.isEmpty()) {
            return false;
        }
        // A new set is assigned on each call, so entries found for an earlier element never leak
        // into this one.
        solutions = new HashSet<>();
        sr.forEach(r -> {
            // Entries whose stack element is not an ISolution are dropped. For example, an element
            // with three roles of which one is a solution keeps just that one.
            if (r.stack() instanceof ISolution) {
                solutions.add(r);
            }
        });
        return !solutions.isEmpty();
    }

    @Override
    @ConfigGroup
    public String group() {
        // The same group name is returned by the bean usage and query markers, so they are grouped
        // together.
        return "Solution";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Solution class marker";
    }

    @Override
    public String tip() {
        return "Solution class marker";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // This is the fixed configuration icon; the icon shown for a given element comes from
        // eIcon instead.
        return Icons.ANY;
    }

    @Override
    public Icon eIcon() {
        // Two or more solution roles always give the square icon, whatever their kinds are.
        if(solutions.size() > 1){
            return Icons.SQUARE;
        } else {
            // With a single role, the first matching instanceof test wins. A stack element
            // implementing both IAdapter and IBean therefore gets the adapter icon.
            StackElement se = solutions.iterator().next().stack();
            if (se instanceof IEndpoint) {
                return Icons.ENDPOINT;
            } else if (se instanceof IAdapter) {
                return Icons.ADAPTER;
            } else if (se instanceof IBridge) {
                return Icons.BRIDGE;
            } else if (se instanceof IBean) {
                return Icons.BEAN;
            } else if (se instanceof IData) {
                return Icons.DATA;
            } else if (se instanceof INet) {
                return Icons.NEUROLINK;
            } else if (se instanceof IFactory) {
                return Icons.FACTORY;
            } else if (se instanceof IConfig) {
                return Icons.CONFIG;
            } else if (se instanceof IEntry) {
                return Icons.ENTRY;
            } else if (se instanceof IIntegration) {
                return Icons.INTEGRATION;
            } else if (se instanceof IView) {
                return Icons.VIEW;
            } else if (se instanceof ITask) {
                return Icons.TASK;
            } else if (se instanceof ITransaction) {
                return Icons.TRANSACTION;
            } else if (se instanceof ILoss) {
                return Icons.LOSSF;
            } else if (se instanceof IOptimization) {
                return Icons.OPTIMIZATION;
            } else if (se instanceof IActivation) {
                return Icons.ACTIVATE;
            } else if (se instanceof ITestCase) {
                return Icons.TESTCASE;
            } else if (se instanceof ISecurity) {
                return Icons.SECURITY;
            } else if (se instanceof IInteraction) {
                return Icons.INTERACTION;
            } else if (se instanceof IExtension) {
                return Icons.EXTENSION;
            } else if (se instanceof IDataSource) {
                return Icons.DATA_SOURCE;
            } else if (se instanceof IDataType) {
                return Icons.DATA_TYPE;
            }
        }
        // Reached when the single role matches none of the listed interfaces.
        return Icons.ANY;
    }

    @Override
    public Icon eMulti() {
        // This mirrors eIcon but returns the _M icons. IInteraction is tested before IView here
        // but after ISecurity in eIcon, so an element implementing both IView and IInteraction
        // gets VIEW from eIcon and INTERACTION_M from eMulti.
        if(solutions.size() > 1){
            return Icons.SQUARE_M;
        } else {
            StackElement se = solutions.iterator().next().stack();
            if (se instanceof IEndpoint) {
                return Icons.ENDPOINT_M;
            } else if (se instanceof IAdapter) {
                return Icons.ADAPTER_M;
            } else if (se instanceof IBridge) {
                return Icons.BRIDGE_M;
            } else if (se instanceof IBean) {
                return Icons.BEAN_M;
            } else if (se instanceof IData) {
                return Icons.DATA_M;
            } else if (se instanceof INet) {
                return Icons.NEUROLINK_M;
            } else if (se instanceof IFactory) {
                return Icons.FACTORY_M;
            } else if (se instanceof IConfig) {
                return Icons.CONFIG_M;
            } else if (se instanceof IEntry) {
                return Icons.ENTRY_M;
            } else if (se instanceof IIntegration) {
                return Icons.INTEGRATION_M;
            } else if (se instanceof IInteraction) {
                return Icons.INTERACTION_M;
            } else if (se instanceof IView) {
                return Icons.VIEW_M;
            } else if (se instanceof ITask) {
                return Icons.TASK_M;
            } else if (se instanceof ITransaction) {
                return Icons.TRANSACTION_M;
            } else if (se instanceof ILoss) {
                return Icons.LOSSF_M;
            } else if (se instanceof IOptimization) {
                return Icons.OPTIMIZATION_M;
            } else if (se instanceof IActivation) {
                return Icons.ACTIVATE_M;
            } else if (se instanceof ITestCase) {
                return Icons.TESTCASE_M;
            } else if (se instanceof ISecurity) {
                return Icons.SECURITY_M;
            } else if (se instanceof IExtension) {
                return Icons.EXTENSION_M;
            } else if (se instanceof IDataSource) {
                return Icons.DATA_SOURCE_M;
            } else if (se instanceof IDataType) {
                return Icons.DATA_TYPE_M;
            }
        }
        // The fallback is the same Icons.ANY that eIcon uses, not an _M variant.
        return Icons.ANY;
    }
}
