/*
 * Builds "Explorer" group tree nodes for solution stack elements beneath solution marker nodes. It
 * follows DefaultSolutionElement: accept takes ISolutionMarker parents, and createChildren narrows
 * the report's roled PSI elements for the parent's category to ISolution stacks, each wrapped in
 * an expandable ExplorerSolutionElementNode. The node's icon check also covers the IDataSource and
 * IView kinds from the js package, tests its kinds in a different order, and falls back to
 * Icons.ANY rather than to the element's own icon.
 */
package com.obriro.elements.ext.view;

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
import com.obriro.elements.service.stack.solution.ILoss;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.service.stack.solution.IOptimization;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.service.stack.solution.ITask;
import com.obriro.elements.service.stack.solution.ITransaction;
import com.obriro.elements.service.stack.solution.js.IDataSource;
import com.obriro.elements.service.stack.solution.js.IView;
import com.obriro.elements.service.view.AbstractStackViewNode;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.ISolutionMarker;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class ExplorerSolutionElement extends AbstractStackViewNode {
    @Override
    public boolean accept(ElementNode parent) {
        // Accepts the same ISolutionMarker parents as DefaultSolutionElement; the cast to
        // CategoryNode in createChildren assumes these markers are category nodes.
        return parent instanceof ISolutionMarker;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        // Elements under the role whose stack is not an ISolution are dropped, so a role with no
        // solution elements gives an empty list.
        report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> {
            if (rpe.stack() instanceof ISolution) {
                children.add(new ExplorerSolutionElementNode(rpe));
            }
        });
        // Every node is made expandable so that later providers can attach children to solution
        // elements.
        children.forEach(n -> n.setAllowsChildren(true));
        return children;
    }

    @Override
    public int priority() {
        // Same priority, 0, as DefaultSolutionElement.
        return 0;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Explorer";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Explorer solution element";
    }

    @Override
    public String tip() {
        return "Solution element reference";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    public static class ExplorerSolutionElementNode extends DefaultRoledPsiNode {
        public ExplorerSolutionElementNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public String group() {
            return "Explorer";
        }

        @Override
        public Icon icon() {
            // First match wins, and the order differs from DefaultSolutionElementNode. Here
            // IBridge is tested after ITransaction, so an element that is both IBridge and IData
            // shows the data icon in this view but the bridge icon in the default view.
            StackElement se = getRoled().stack();
            if (se instanceof IEndpoint) {
                return Icons.ENDPOINT;
            }
            if (se instanceof IBean) {
                return Icons.BEAN;
            }
            if (se instanceof IData) {
                return Icons.DATA;
            }
            // IDataSource and IView come from the js solution package and have no check in
            // DefaultSolutionElementNode.
            if (se instanceof IDataSource) {
                return Icons.DATA_SOURCE;
            }
            if (se instanceof INet) {
                return Icons.NEUROLINK;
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
            if (se instanceof ITransaction) {
                return Icons.TRANSACTION;
            }
            if (se instanceof IBridge) {
                return Icons.BRIDGE;
            }
            if (se instanceof ISecurity) {
                return Icons.SECURITY;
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
            // Kinds that match no check, including ITestCase and IFile, which the default node
            // does recognise, get the generic icon.
            return Icons.ANY;
        }
    }
}
