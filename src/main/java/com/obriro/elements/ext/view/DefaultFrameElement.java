/*
 * Fills the framework marker categories built by DefaultFrameMarker with nodes for the report
 * entries recorded under each marker's role. The marker's category string is used as the role key
 * into the inherited report. Only entries whose stack element is a framework element are kept.
 * Each node picks its icon from the kind of stack element it wraps.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.IFramework;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IAnnotation;
import com.obriro.elements.service.stack.framework.IAssignment;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.service.stack.framework.IDecorator;
import com.obriro.elements.service.stack.framework.IFile;
import com.obriro.elements.service.stack.framework.IFunction;
import com.obriro.elements.service.stack.framework.IImpl;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.elements.service.view.AbstractStackViewNode;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.IFrameworkMarker;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class DefaultFrameElement extends AbstractStackViewNode {
    @Override
    public boolean accept(ElementNode parent) {
        return parent instanceof IFrameworkMarker;
    }

    /**
     * The parent must be a CategoryNode, since its category string is the role passed to
     * report.getByRole. Entries whose stack element is not an IFramework are dropped, and every
     * resulting node is marked as able to hold children so that further providers can expand it.
     */
    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        report.getByRole(((CategoryNode)parent).getCategory()).forEach(roled -> {
            if (roled.stack() instanceof IFramework) {
                children.add(new DefaultFrameElementNode(roled));
            }
        });
        children.forEach(n -> n.setAllowsChildren(true));
        return children;
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Framework";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Frame stack element";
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

    public static class DefaultFrameElementNode extends DefaultRoledPsiNode {
        public DefaultFrameElementNode(RoledPsiElement element) {
            super(element);
        }

        @Override
        public String group() {
            return "Framework";
        }

        @Override
        public Icon icon() {
            // Checks run in a fixed order and the first match wins, so a stack element
            // implementing both ICall and IAnnotation shows the call icon. A type matching none of
            // them falls back to the element's own icon, then to the generic one.
            StackElement stackElement = getRoled().stack();
            if (stackElement instanceof ICall) {
                return Icons.CALL;
            }
            if (stackElement instanceof IAnnotation) {
                return Icons.ANNOTATION;
            }
            if (stackElement instanceof IFile) {
                return Icons.FILE;
            }
            if (stackElement instanceof IInherit || stackElement instanceof IImpl) {
                return Icons.IMPL;
            }
            if (stackElement instanceof IDecorator || stackElement instanceof IAssignment) {
                return Icons.DECORATOR;
            }
            if (stackElement instanceof IFunction) {
                return Icons.FUNCTION;
            } else {
                if (stackElement.icon() != null) {
                    return stackElement.icon();
                } else {
                    return Icons.ANY;
                }
            }
        }
    }
}
