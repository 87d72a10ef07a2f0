/*
 * Builds the tree nodes for single solution stack elements, placed beneath solution marker
 * category nodes. The view framework asks accept whether a parent fits. createChildren then takes
 * the roled PSI elements that the inherited report lists for the parent's category and keeps those
 * whose stack is an ISolution. Each kept element is wrapped in an expandable
 * DefaultSolutionElementNode, whose icon comes from the element's solution interfaces or, failing
 * those, from the element itself. The annotated group, title and icon methods describe this
 * provider, not the nodes it creates.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IFile;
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
import com.obriro.elements.service.stack.solution.ILoss;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.service.stack.solution.IOptimization;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.service.stack.solution.ITask;
import com.obriro.elements.service.stack.solution.ITestCase;
import com.obriro.elements.service.stack.solution.ITransaction;
import com.obriro.elements.service.view.AbstractStackViewNode;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.ISolutionMarker;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class DefaultSolutionElement extends AbstractStackViewNode {
    @Override
    public boolean accept(ElementNode parent) {
        // Marker parents such as the SolutionMarkerCategoryNode built by DefaultSolutionMarker
        // qualify. The cast to CategoryNode in createChildren assumes every accepted marker is
        // also a category node.
        return parent instanceof ISolutionMarker;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        // The parent's category is used as the role key. Elements under that role whose stack is
        // not an ISolution are dropped, so a role with none gives an empty list.
        report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> {
            if (rpe.stack() instanceof ISolution) {
                children.add(new DefaultSolutionElementNode(rpe));
            }
        });
        // Every node is made expandable so that providers which accept these nodes as parents can
        // attach children to them.
        children.forEach(n -> n.setAllowsChildren(true));
        return children;
    }

    @Override
    public int priority() {
        // Priority 0 against the marker provider's 1; how the view framework compares priorities
        // is decided outside this class.
        return 0;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Solutions";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Solution stack element";
    }

    @Override
    public String tip() {
        return "Stack element reference";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    /**
     * Node for one roled PSI element. It is a static class, so unlike the marker nodes it holds no
     * reference to the provider that created it.
     */
    public static class DefaultSolutionElementNode extends DefaultRoledPsiNode {
        public DefaultSolutionElementNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public String group() {
            return "Solutions";
        }

        @Override
        public Icon icon() {
            // The checks run in a fixed order and the first match wins. An element that is both an
            // IEndpoint and an IBean shows the endpoint icon, so reordering the checks changes the
            // icon of any element with several kinds.
            StackElement se = getRoled().stack();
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
            if (se instanceof ITask) {
                return Icons.TASK;
            }
            if (se instanceof IExtension) {
                return Icons.EXTENSION;
            }
            if (se instanceof IAdapter) {
                return Icons.ADAPTER;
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
            if (se instanceof IFile) {
                return Icons.FILE;
            }
            // No listed interface matched, so the stack element supplies its own icon.
            // ExplorerSolutionElementNode returns Icons.ANY at this point instead.
            return se.icon();
        }
    }
}
