/*
 * Builds the child rows shown under a Kotlin persistence entity in a structure view: one row for
 * each field and each method that the report links to the entity's anchor, plus a row for its
 * superclass. Subclasses fill the role strings in their constructors, and every lookup here
 * queries the inherited report with those roles. Member rows work out their kind lazily on the
 * first icon or body call. That kind picks the icon, a prefix such as a column name or mappedBy
 * value, and an appendix of column flags. The superclass row shows its table and schema.
 */
package com.obriro.elements.ext.view.data.uat.kt;

import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtProperty;

public abstract class AbstractKtPA extends AbstractStructureNode {
    /**
     * Role names looked up in the report; they stay null until a subclass constructor assigns
     * them, and each must match a role string the report was built with.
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
        // The parent must be a DefaultRoledPsiNode; any other ElementNode type makes this cast
        // throw ClassCastException.
        RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();
        return fieldsMethods(rpe.anchor());
    }

    private List<ElementNode> fieldsMethods(PsiElement anchor) {
        List<ElementNode> children = new ArrayList<>();
        // fields
        List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(FIELD_CLASS, anchor), Set.of()));
        rs.forEach(mr -> children.add(new PersistanceNode(mr)));
        // methods
        rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(METHOD_CLASS, anchor), Set.of()));
        rs.forEach(mr -> children.add(new PersistanceNode(mr)));

        // At most one superclass row is added, and when present it is the last child.
        RoledPsiElement rpe = report.getByAnchor(anchor, SUPER_CLASS);
        if (rpe != null) {
            children.add(new PersistanceParent(rpe));
        }
        return children;
    }

    /**
     * Row for the entity's superclass, labelled with the table mapping found on the superclass
     * itself.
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
            // Looks up the table role on the superclass's own anchor; a table with a missing
            // property shows a placeholder, e.g. a table named orders with no schema gives "orders
            // / [no schema]".
            RoledPsiElement pr = AbstractKtPA.this.report.getByAnchor(getRoled().anchor(), AbstractKtPA.this.TABLE);
            if (pr == null) {
                return "";
            }
            String table = pr.property("name", "[no table]");
            String schema = pr.property("schema", "[no schema]");
            return table + " / " + schema;
        }

        @Override
        public List<HandleElement> body() {
            RoledPsiElement rpe = getRoled();
            // Two parts: a link holding the class name, then a text with the table prefix followed
            // by the canonical name.
            return List.of(
                    new IconClassLink(Formats.html(Formats.a(rpe.name()))),
                    new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix()) + " " + Formats.suffix(rpe.canonical())))
            );
        }
    }

    /**
     * Row for one entity field or method; its kind is worked out once in prepare and cached in the
     * fields below.
     */
    private class PersistanceNode extends DefaultRoledPsiNode {

        /**
         * True when the anchor also carries the ID role; this takes precedence over the column or
         * relation icon.
         */
        private boolean key;
        /**
         * Null when no column or relation role matched, or before prepare has run.
         */
        private Type type;
        /**
         * The report entry that decided type; its properties feed prefix and appendix.
         */
        private RoledPsiElement marker;
        private boolean prepared;

        public PersistanceNode(RoledPsiElement rpe) {
            super(rpe);
        }


        @Override
        public String prefix() {
            // Reads type without calling prepare, so it depends on body or icon having run first;
            // before that, and for the method-level relation kinds, the element's own name is
            // returned.
            if (type == Type.FIELD_COLUM || type == Type.METHOD_COLUM) {
                return marker.property("name");
            } else if (type == Type.FIELD_MANY2MANY) {
                return marker.property("mappedBy");
            } else if (type == Type.FIELD_ONE2MANY) {
                return marker.property("mappedBy");
            } else {
                return psi.name();
            }
        }

        @Override
        public Icon icon() {
            prepare();
            // An ID element shows the key icon even when it is also a column or relation.
            if (key) {
                return Icons.DB_FIELD_ID;
            } else if (type == Type.FIELD_COLUM || type == Type.METHOD_COLUM) {
                return Icons.DB_COLUMN;
            } else if (type == Type.FIELD_MANY2MANY || type == Type.METHOD_MANY2MANY) {
                return Icons.DB_MANY_TO_MANY;
            } else if (type == Type.FIELD_ONE2MANY || type == Type.METHOD_ONE2MANY) {
                return Icons.DB_ONE_TO_MANY;
            } else {
                return Icons.DB_FIELD_PARAM;
            }
        }

        @Override
        public List<HandleElement> body() {
            prepare();
            RoledPsiElement rpe = getRoled();
            PsiElement pe = rpe.anchor();
            // Functions and properties render the same way apart from the "()" after the name; any
            // other anchor type gives no body parts.
            if (pe instanceof KtFunction) {
                String qn = rpe.ptName();
                if (null != qn) {
                    // Type names containing java.lang or kotlin. stay inside one plain text, e.g.
                    // a property typed kotlin.String shows "name: kotlin.String" then the prefix;
                    // any other type becomes a separate class link between the name and the
                    // prefix.
                    if (qn.contains("java.lang") || qn.contains("kotlin.")) {
                        return List.of(
                                new IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()) + " " + Formats.prefix(prefix())))
                        );
                    } else {
                        return List.of(
                                new IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
                                new ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                                new Text(Formats.html(Formats.prefix(prefix())))
                        );
                    }
                } else {
                    // Without a resolved type name, only the name, the parentheses and the prefix
                    // are shown.
                    return List.of(
                            new IconText(Formats.html(Formats.plain(rpe.name()) + "() " + Formats.prefix(prefix())))
                    );
                }
            } else if (pe instanceof KtProperty){
                String qn = rpe.ptName();
                if (null != qn) {
                    if (qn.contains("java.lang") || qn.contains("kotlin.")) {
                        return List.of(
                                new IconText(Formats.html(Formats.plain(rpe.name() + ": " + rpe.ptName()) + " " + Formats.prefix(prefix())))
                        );
                    } else {
                        return List.of(
                                new IconText(Formats.html(Formats.plain(rpe.name() + ":"))),
                                new ClassLink(Formats.html(Formats.a(rpe.ptName()))),
                                new Text(Formats.html(Formats.prefix(prefix())))
                        );
                    }
                } else {
                    return List.of(
                            new IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.prefix(prefix())))
                    );
                }
            } else {
                return List.of();
            }
        }

        @Override
        public HandleElement appendix() {
            // Only field-level column markers produce an appendix; method-level columns, relations
            // and unmatched rows return null.
            if (null != marker) {
                if (marker.role().equals(FIELD_COLUMN)) {
                    // Each flag is appended only when it has the listed value, each followed by a
                    // space that trim later removes; e.g. unique true and nullable false give
                    // "unique=true nullable=false".
                    String text = "";
                    String unique = marker.property("unique");
                    if (unique.equals("true")) {
                        text += "unique=true ";
                    }
                    String nullable = marker.property("nullable");
                    if (nullable.equals("false")) {
                        text += "nullable=false ";
                    }
                    String insertable = marker.property("insertable");
                    if (insertable.equals("false")) {
                        text += "insertable=false ";
                    }
                    String updatable = marker.property("updatable");
                    if (updatable.equals("false")) {
                        text += "updatable=false";
                    }

                    // An empty text means no listed flag was set, so null is returned and no
                    // appendix is shown.
                    if (!text.isEmpty()) {
                        return new ColumnText(text.trim());
                    }
                }
            }
            return null;
        }

        /**
         * prepared is set before the lookups, so later calls reuse the cached result even when
         * nothing matched.
         */
        private void prepare() {
            if (prepared) {
                return;
            } else {
                prepared = true;
            }
            // The ID check is separate from the type search below, so a row can be both key and
            // column.
            key = AbstractKtPA.this.report.getByAnchor(psi.anchor(), AbstractKtPA.this.ID) != null;

            // Roles are tried in a fixed order: column before one-to-many before many-to-many,
            // field before method; the first hit sets type and marker and ends the search.
            RoledPsiElement found = AbstractKtPA.this.report.getByAnchor(psi.anchor(), AbstractKtPA.this.FIELD_COLUMN);
            if (null != found) {
                type = Type.FIELD_COLUM;
                marker = found;
                return;
            }
            found = AbstractKtPA.this.report.getByAnchor(psi.anchor(), AbstractKtPA.this.METHOD_COLUMN);
            if (null != found) {
                type = Type.METHOD_COLUM;
                marker = found;
                return;
            }
            found = AbstractKtPA.this.report.getByAnchor(psi.anchor(), AbstractKtPA.this.FIELD_ONE2MANY);
            if (null != found) {
                type = Type.FIELD_ONE2MANY;
                marker = found;
                return;
            }
            found = AbstractKtPA.this.report.getByAnchor(psi.anchor(), AbstractKtPA.this.METHOD_ONE2MANY);
            if (null != found) {
                type = Type.METHOD_ONE2MANY;
                marker = found;
                return;
            }
            found = AbstractKtPA.this.report.getByAnchor(psi.anchor(), AbstractKtPA.this.FIELD_MANY2MANY);
            if (null != found) {
                type = Type.FIELD_MANY2MANY;
                marker = found;
                return;
            }
            found = AbstractKtPA.this.report.getByAnchor(psi.anchor(), AbstractKtPA.this.METHOD_MANY2MANY);
            if (null != found) {
                type = Type.METHOD_MANY2MANY;
                marker = found;
            }
        }

        private enum Type {
            FIELD_COLUM, METHOD_COLUM, FIELD_MANY2MANY, METHOD_MANY2MANY, FIELD_ONE2MANY, METHOD_ONE2MANY;
        }

        /**
         * Appendix text drawn with the column icon.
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
