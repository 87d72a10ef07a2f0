/*
 * Shows the columns of a Python data model when one of the Python table nodes is expanded. The
 * node's anchor decides the lookup: a class or a call expression is passed to the report, which
 * returns the elements under it whose role is one of four field roles. Each returned element is
 * wrapped in a column node. A column node labels itself name:type and uses a key icon for primary
 * columns, otherwise its stack's icon.
 */
package com.obriro.elements.ext.view.data.python;

import com.obriro.elements.ext.stack.data.django.ForeignKeyFieldResolver;
import com.obriro.elements.ext.stack.data.django.ManyToManResolver;
import com.obriro.elements.ext.stack.data.django.OneToOneField;
import com.obriro.elements.ext.stack.jakartapa.ColumnFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.ColumnMethodAnnotation;
import com.obriro.elements.ext.stack.jakartapa.EntityFieldClassAnnotation;
import com.obriro.elements.ext.stack.jakartapa.EntityMethodClassAnnotation;
import com.obriro.elements.ext.stack.jakartapa.EntitySuperclassAnnotation;
import com.obriro.elements.ext.stack.jakartapa.IdFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.ManyToManyFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.ManyToManyMethodAnnotation;
import com.obriro.elements.ext.stack.jakartapa.OneToManyFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.OneToManyMethodAnnotation;
import com.obriro.elements.ext.stack.jakartapa.TableClassAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

public class PythonDBColumnExplorer extends AbstractStructureNode {
    protected String TABLE = new TableClassAnnotation().role();
    protected String FIELD_COLUMN = new ColumnFieldAnnotation().role();
    protected String METHOD_COLUMN = new ColumnMethodAnnotation().role();

    protected String FIELD_MANY2MANY = new ManyToManyFieldAnnotation().role();
    protected String METHOD_MANY2MANY = new ManyToManyMethodAnnotation().role();
    protected String FIELD_ONE2MANY = new OneToManyFieldAnnotation().role();
    protected String METHOD_ONE2MANY = new OneToManyMethodAnnotation().role();

    protected String ID = new IdFieldAnnotation().role();

    protected String FIELD_CLASS = new EntityFieldClassAnnotation().role();
    protected String METHOD_CLASS = new EntityMethodClassAnnotation().role();

    protected String SUPER_CLASS = new EntitySuperclassAnnotation().role();

    /**
     * A literal role string, unlike the three below, which come from their resolver classes.
     */
    private static final String SIMPLE_FILED_ROLE = "Column/Column";
    private static final String MANY_TO_MANY_ROLE = new ManyToManResolver().role();
    private static final String FOREIGN_KEY_ROLE = new ForeignKeyFieldResolver().role();
    private static final String ONE_TO_ONE_ROLE = new OneToOneField().role();


    /**
     * The roles a child must have; the report is queried with the whole set at once, so an element
     * matching any one of them is listed.
     */
    private static final Set<String> FIELD_ROLES = Set.of(
            SIMPLE_FILED_ROLE,
            MANY_TO_MANY_ROLE,
            FOREIGN_KEY_ROLE,
            ONE_TO_ONE_ROLE
    );

    @Override
    public boolean accept(ElementNode parent) {
        // Only the nodes built by PythonExplorerPA are expanded here.
        return parent instanceof PythonExplorerPA.ExplorerPythonPANode;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JakartaPA Entity details";
    }

    @Override
    public String tip() {
        return "JakartaPA details";
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();
        // PyClass is tested first; the two overloads run the same query, and the separate casts
        // only pick which one is called.
        if (rpe.anchor() instanceof PyClass) {
            return fieldsMethods((PyClass) rpe.anchor());
        } else if (rpe.anchor() instanceof PyCallExpression) {
            return fieldsMethods((PyCallExpression) rpe.anchor());
        }
        // Anchors of any other type give an immutable empty list, so such a node expands to
        // nothing.
        return Collections.EMPTY_LIST;
    }

    private List<ElementNode> fieldsMethods(PyCallExpression c) {
        List<ElementNode> children = new ArrayList<>();
        // Children follow the iteration order of the set the report returns.
        Set<RoledPsiElement> roles = report.getByAnchorParent(FIELD_ROLES, c);
        roles.forEach(mr -> {
            children.add(new ColumnNode(mr));
        });
        return children;
    }

    private List<ElementNode> fieldsMethods(PyClass c) {
        List<ElementNode> children = new ArrayList<>();
        Set<RoledPsiElement> roles = report.getByAnchorParent(FIELD_ROLES, c);
        roles.forEach(mr -> {
            children.add(new ColumnNode(mr));
        });
        return children;
    }

    /**
     * Child row for one field element; the icon and label are derived from its properties on each
     * call.
     */
    private class ColumnNode extends DefaultRoledPsiNode {
        private boolean key;
        private RoledPsiElement marker;
        private boolean prepared;

        public ColumnNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public Icon icon() {
            // Boolean.valueOf yields true only for the text true in any letter case; a missing or
            // other value, including null, falls through to the stack icon.
            boolean isPrimary = Boolean.valueOf(psi.property("IS_PRIMARY_COLUMN"));
            if (isPrimary) return Icons.DB_FIELD_ID;
            return psi.stack().icon();
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement roledPsiElement = getRoled();
            String name = roledPsiElement.name();
            String type = roledPsiElement.property("COLUMN_TYPE");
            // The label is name and COLUMN_TYPE joined by a colon, e.g. name email with type
            // CharField gives email:CharField.
            String body = name + ":" + type;
            return List.of((new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(body)))));

        }

        @Override
        public HandleElement appendix() {
            // Returns null in place of the inherited appendix.
            return null;
        }
    }
}
