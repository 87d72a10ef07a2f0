/*
 * Lists the persistent members of one entity class beneath its explorer node. A subclass
 * constructor fills the role-name fields for its annotation stack, and createChildren uses the
 * parent's anchor to collect field members, then method members, then an optional superclass node.
 * PersistanceNode classifies its member lazily in prepare on the first icon or body call, caching
 * the id flag, relation type and marker annotation that prefix and appendix then read. appendix
 * and prefix do not call prepare themselves, so before icon or body has run they see no marker or
 * type.
 */
package com.obriro.elements.ext.view.data.uat.java;

import com.obriro.elements.ext.stack.jpa.TableClassAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.Icon;

public abstract class AbstractJavaPA extends AbstractStructureNode {

    /**
     * Role names used as lookup keys into the report; a subclass constructor must assign them
     * before any node is built or prepared.
     */
    protected String TABLE;
    protected String FIELD_COLUMN;
    protected String METHOD_COLUMN;
    protected String FIELD_MANY2MANY;
    protected String METHOD_MANY2MANY;
    protected String FIELD_ONE2MANY;
    protected String METHOD_ONE2MANY;
    protected String ID;
    protected String FIELD_CLASS;
    protected String METHOD_CLASS;
    protected String SUPER_CLASS;



    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        // The parent is expected to be a roled node (the accepting subclasses admit only entity
        // nodes), and its anchor is the entity class element.
        RoledPsiElement rpe = ((DefaultRoledPsiNode)parent).getRoled();
        return fieldsMethods(rpe.anchor());
    }


    private List<ElementNode> fieldsMethods(PsiElement c) {
        List<ElementNode> children = new ArrayList<>();
        List<RoledPsiElement> rs;
        // A null lookup result is replaced by an empty set, and the copy into a list lets forEach
        // run in a fixed order; field members always precede method members.
        rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(FIELD_CLASS, c), Set.of()));
        rs.forEach(mr ->children.add(new PersistanceNode(mr)));
        rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(METHOD_CLASS, c), Set.of()));
        rs.forEach(mr ->children.add(new PersistanceNode(mr)));
        // The superclass node, when the class has a superclass annotation, is always the last
        // child.
        RoledPsiElement rpe = report.getByAnchor(c, SUPER_CLASS);
        if (rpe != null) {
            children.add(new PersistanceParent(rpe));
        }
        return children;
    }



    /**
     * Node for an entity's superclass, showing the same table and schema prefix as the entity
     * nodes.
     */
    private class PersistanceParent extends DefaultRoledPsiNode {
        public PersistanceParent(RoledPsiElement psiElement) {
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

            String table = pr.property("name", "[no table]");
            String schema = pr.property("schema", "[no schema]");
            return table + " / " + schema;
        }


        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // Splits the display into a clickable class link for the name and a separate text for
            // prefix and canonical name.
            return List.of(new IconClassLink(Formats.html(Formats.a(rpe.name()))), new Text(Formats.html(Formats.prefix(prefix()) + " " + Formats.suffix(rpe.canonical()))));
        }
    }


    private class PersistanceNode extends DefaultRoledPsiNode {


        /**
         * Cached by prepare: whether the member carries the id role, which relation or column kind
         * it is, and the annotation element that decided the kind.
         */
        private boolean key;
        private Type type;
        private RoledPsiElement marker;
        private boolean prepared;


        public PersistanceNode(RoledPsiElement rpe) {
            super(rpe);
        }

        @Override
        public String prefix() {
            // Column types show the column's "name" attribute and field relation types show
            // "mappedBy"; method relation types and unclassified members fall back to the member's
            // own name.
            if (type == Type.FIELD_COLUM || type == Type.METHOD_COLUM) {
                return marker.property("name");
            }
            if (type == Type.FIELD_MANY2MANY) {
                return marker.property("mappedBy");
            }
            if (type == Type.FIELD_ONE2MANY) {
                return marker.property("mappedBy");
            }
            return psi.name();
        }


        @Override
        public Icon icon() {
            prepare();
            // The id check comes first, so an id member that is also a column gets the id icon
            // rather than the column icon.
            if (key) return Icons.DB_FIELD_ID;
            if (type == Type.FIELD_COLUM || type == Type.METHOD_COLUM) return Icons.DB_COLUMN;
            if (type == Type.FIELD_MANY2MANY || type == Type.METHOD_MANY2MANY) return Icons.DB_MANY_TO_MANY;
            if (type == Type.FIELD_ONE2MANY || type == Type.METHOD_ONE2MANY) return Icons.DB_ONE_TO_MANY;
            return Icons.DB_FIELD_PARAM;
        }

        @Override
        public List<HandleElement> body() {
            prepare();
            RoledPsiElement rpe = getRoled();
            PsiElement pe = rpe.anchor();
            // For a method, a type is rendered inline when its canonical name is missing or lies
            // under java.lang, for example "getId(): Long"; any other type becomes a separate
            // class link after "getName():".
            if (pe instanceof PsiMethod) {
                if (rpe.ptName() != null) {
                    String qn = rpe.canonical();
                    if (qn == null || qn.contains("java.lang"))
                        return List.of(
                                new IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()) + " " + Formats.prefix(prefix()))));
                    return List.of(
                            new IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
                            new ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                            new Text(Formats.html(Formats.prefix(prefix()))));
                }
                return List.of(new IconText(Formats.html(Formats.plain(rpe.name()) + "() " + Formats.prefix(prefix()))));
            }
            // Fields follow the same rule without parentheses, e.g. "id: Long" followed by the
            // prefix.
            if (pe instanceof PsiField) {
                if (rpe.ptName() != null) {
                    String qn = rpe.canonical();
                    if (qn == null || qn.contains("java.lang"))
                        return List.of(
                                new IconText(Formats.html(Formats.plain(rpe.name() + ": " + rpe.ptName()) + " " + Formats.prefix(prefix()))));
                    return List.of(
                            new IconText(Formats.html(Formats.plain(rpe.name() + ":"))),
                            new ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                            new Text(Formats.html(Formats.prefix(prefix()))));
                }
                return List.of(new IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.prefix(prefix()))));
            }
            // Anchors that are neither methods nor fields render as an empty body.
            return List.of();
        }


        @Override
        public HandleElement appendix() {
            // Only field column markers produce flags, and each flag is shown only for its
            // non-default value; unique=true with nullable=false yields "unique=true
            // nullable=false" after the trailing space is trimmed, and no flags yield null.
            if (marker != null && marker.role().equals(FIELD_COLUMN)) {
                String text = "";
                String unique = marker.property("unique");
                if (unique.equals("true")) text += "unique=true ";
                String nullable = marker.property("nullable");
                if (nullable.equals("false")) text += "nullable=false ";
                String insertable = marker.property("insertable");
                if (insertable.equals("false")) text += "insertable=false ";
                String updatable = marker.property("updatable");
                if (updatable.equals("false")) text += "updatable=false";
                if (!text.isEmpty()) return new ColumnText(text.trim());
            }
            return null;
        }


        private void prepare() {
            // The flag is set before the lookups, so each node queries the report at most once
            // even when no role matches.
            if (prepared) return;
            prepared = true;

            key = report.getByAnchor(psi.anchor(), ID) != null;

            // Roles are tried in a fixed order (field column, method column, field and method
            // one-to-many, field and method many-to-many) and the first match decides type and
            // marker; a member matching none keeps a null type and marker.
            RoledPsiElement m = report.getByAnchor(psi.anchor(), FIELD_COLUMN);
            if (m != null) {
                type = Type.FIELD_COLUM;
                marker = m;
                return;
            }

            m = report.getByAnchor(psi.anchor(), METHOD_COLUMN);
            if (m != null) {
                type = Type.METHOD_COLUM;
                marker = m;
                return;
            }


            m = report.getByAnchor(psi.anchor(), FIELD_ONE2MANY);
            if (m != null) {
                type = Type.FIELD_ONE2MANY;
                marker = m;
                return;
            }

            m = report.getByAnchor(psi.anchor(), METHOD_ONE2MANY);
            if (m != null) {
                type = Type.METHOD_ONE2MANY;
                marker = m;
                return;
            }

            m = report.getByAnchor(psi.anchor(), FIELD_MANY2MANY);
            if (m != null) {
                type = Type.FIELD_MANY2MANY;
                marker = m;
                return;
            }

            m = report.getByAnchor(psi.anchor(), METHOD_MANY2MANY);
            if (m != null) {
                type = Type.METHOD_MANY2MANY;
                marker = m;
            }
        }

        private enum Type {
            FIELD_COLUM, METHOD_COLUM, FIELD_MANY2MANY, METHOD_MANY2MANY, FIELD_ONE2MANY, METHOD_ONE2MANY
        }

        /**
         * Text element that carries the column icon for the flag appendix.
         */
        protected class ColumnText extends Text {
            public ColumnText(String text) {
                super(text);
            }

            @Override
            public Icon icon() {
                return Icons.DB_COLUMN;
            }
        }

    }

}
