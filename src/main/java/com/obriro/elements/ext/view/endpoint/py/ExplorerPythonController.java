/*
 * Adds the top level of Python controller nodes under the solution category named by the
 * PythonControllerFile role. accept matches only a category node that is also a solution marker
 * and carries that category. createChildren then makes one ExplorerPythonControllerNode for each
 * report element with that role and lets each node hold children, which
 * DefaultPythonEndPointController fills with endpoint nodes.
 */
package com.obriro.elements.ext.view.endpoint.py;

import com.obriro.elements.ext.stack.endpoint.PythonControllerFile;
import com.obriro.elements.ext.view.ExplorerSolutionElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.ISolutionMarker;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class ExplorerPythonController extends ExplorerSolutionElement {
    /**
     * The category name is computed once, from the role of PythonControllerFile.
     */
    private static final String MAPPING_C = new PythonControllerFile().role();

    @Override
    public boolean accept(ElementNode parent) {
        // A category node that is not a solution marker is rejected even if its category matches.
        if (parent instanceof ISolutionMarker) {
            if (parent instanceof CategoryNode cn) {
                return cn.getCategory().equals(MAPPING_C);
            }
        }
        return false;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        report.getByRole(MAPPING_C).stream().forEach(rpe -> {
            // The parent cast relies on accept having admitted only a CategoryNode, and each child
            // records that category.
            children.add(new ExplorerPythonControllerNode(rpe, ((CategoryNode) parent).getCategory()));
        });
        // Every controller node is marked as able to hold children so that endpoint nodes can be
        // attached beneath it.
        children.forEach(n -> n.setAllowsChildren(true));
        return children;
    }

    @Override
    public int priority() {
        return -1;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Spring controller root";
    }


    public class ExplorerPythonControllerNode extends ExplorerSolutionElement.ExplorerSolutionElementNode {
        private String category;

        public ExplorerPythonControllerNode(RoledPsiElement psiElement, String category) {
            super(psiElement);
            this.category = category;

        }

        @Override
        public Icon icon() {
            return Icons.ENDPOINT;
        }

        public String getCategory() {
            return category;
        }

        @Override
        protected String link() {
            // A controller has no link of its own, so the web link in the body renders an empty
            // anchor.
            return "";
        }


        @Override
        public List<HandleElement> body() {
            var rpe = getRoled();
            // The body shows the element's name, the empty link and the element's canonical name
            // as a suffix.
            return List.of(
                    new DefaultRoledPsiNode.IconText(rpe.name()),
                    new DefaultRoledPsiNode.WebLink(Formats.html(Formats.alink(link()))),
                    new DefaultRoledPsiNode.Text(Formats.html(Formats.suffix(rpe.canonical())))
            );
        }
    }
}
