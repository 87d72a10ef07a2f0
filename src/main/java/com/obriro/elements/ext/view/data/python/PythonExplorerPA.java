/*
 * Builds the explorer's Python table level. Under a solution category containing the Python table
 * category, each element the report holds for that category becomes an expandable node, and each
 * element is also passed to the enrichment extensions. PythonDBColumnExplorer accepts these nodes
 * and lists their columns. A node's prefix shows the table and schema from the table annotation
 * found on its anchor.
 */
package com.obriro.elements.ext.view.data.python;

import com.obriro.elements.ext.stack.jpa.TableClassAnnotation;
import com.obriro.elements.ext.view.ExplorerSolutionElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.ISolutionMarker;
import com.obriro.elements.service.view.PythonExplorerEnrichment;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.extensions.ExtensionPointName;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class PythonExplorerPA extends ExplorerSolutionElement {
    /**
     * Created per instance from the plugin's extension point; the list of registered enrichments
     * is read on every enrichNode call.
     */
    ExtensionPointName<PythonExplorerEnrichment> ENRICHMENT_PROVIDER =
            ExtensionPointName.create("com.obriro.elements.enrichmentProvider");

    @Override
    public boolean accept(ElementNode parent) {
        // contains makes this a substring test, so any category name that includes
        // Data/PythonTable is accepted.
        return parent instanceof ISolutionMarker && parent instanceof CategoryNode cn &&
                (cn.getCategory().contains("Data/PythonTable"));
    }

    @Override
    public int priority() {
        return -1;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        List<ElementNode> children = new ArrayList<>();
        report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> {
            children.add(new ExplorerPythonPANode(rpe));
            // Enrichment runs for each element as its node is created inside this loop, so every
            // createChildren call triggers it again.
            enrichNode(rpe);
        });

        children.forEach(n -> {
            n.setAllowsChildren(true);
        });
        return children;
    }

    // Passes the element to every registered enrichment extension
    protected void enrichNode(RoledPsiElement parent) {
        ENRICHMENT_PROVIDER.getExtensionList().forEach(c -> c.enrich(parent));
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JPA API root";
    }

    public class ExplorerPythonPANode extends ExplorerSolutionElement.ExplorerSolutionElementNode {
        public ExplorerPythonPANode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.DATA;
        }

        @Override
        protected String prefix() {
            RoledPsiElement pr = report.getByAnchor(getRoled().anchor(), new TableClassAnnotation().role());
            if (pr == null) return "";
            // Missing properties fall back to placeholders, e.g. name users without a schema gives
            // users / [no schema]; with no table annotation at all, the prefix is empty.
            String table = pr.property("name", "[no table]");
            String schema = pr.property("schema", "[no schema]");

            return table + " / " + schema;
        }

        @Override
        public HandleElement appendix() {
            String name = getRoled().property("name");
            if(!name.isEmpty()) {

                return (new DefaultRoledPsiNode.InitializerText("name=" + name));
            }
            return super.appendix();
        }
    }
}
