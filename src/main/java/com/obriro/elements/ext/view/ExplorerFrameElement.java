/*
 * Builds "Explorer" group tree nodes for framework stack elements beneath framework marker nodes.
 * createChildren keeps only those of the report's roled PSI elements for the parent's category
 * whose stack is an IFramework. Each one is wrapped in an ExplorerFrameElementNode and made
 * expandable. These nodes choose an icon from the kind of framework element and build a text
 * prefix from the element's property map.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.IFramework;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IAnnotation;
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
import java.util.Map;

import javax.swing.Icon;

public class ExplorerFrameElement extends AbstractStackViewNode {
    @Override
    public boolean accept(ElementNode parent) {
        // Any IFrameworkMarker parent qualifies; createChildren then casts it to CategoryNode to
        // read its category as the role key.
        return parent instanceof IFrameworkMarker;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        // Elements under the role whose stack is not an IFramework are skipped; an empty role
        // gives an empty list.
        report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> {
            if (rpe.stack() instanceof IFramework) {
                children.add(new ExplorerFrameElementNode(rpe));
            }
        });
        // Every node is made expandable so that other providers can hang children beneath
        // framework elements.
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
        return "Explorer";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Explorer stack element";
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

    public static class ExplorerFrameElementNode extends DefaultRoledPsiNode {
        public ExplorerFrameElementNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public String group() {
            return "Explorer";
        }

        @Override
        public Icon icon() {
            StackElement se = getRoled().stack();
            // First match wins in this chain. Inheritance and implementation share the IMPL icon,
            // and any unmatched kind gets Icons.ANY.
            if (se instanceof ICall) {
                return Icons.CALL;
            } else if (se instanceof IAnnotation) {
                return Icons.ANNOTATION;
            } else if ((se instanceof IInherit) || (se instanceof IImpl)) {
                return Icons.IMPL;
            } else if (se instanceof IDecorator) {
                return Icons.DECORATOR;
            } else if (se instanceof IFunction) {
                return Icons.FUNCTION;
            } else if (se instanceof IFile) {
                return Icons.FILE;
            } else {
                return Icons.ANY;
            }
        }

        /**
         * A null or empty property map gives an empty prefix. A "value" key gives that value
         * alone, even when other keys exist. Otherwise each key becomes "key=value; " in the map's
         * iteration order, so {path=/a, method=GET} gives "path=/a; method=GET; ", keeping the
         * trailing separator.
         */
        @Override
        protected String prefix() {
            RoledPsiElement rpe = getRoled();
            Map<String, String> pm = rpe.properties();
            if (pm == null || pm.isEmpty()) {
                return "";
            } else if (pm.containsKey("value")) {
                return rpe.property("value");
            }
            String prefix = "";
            for (String k : pm.keySet()) {
                prefix += k + "=" + rpe.property(k) + "; ";
            }
            return prefix;
        }
    }
}
