/*
 * Panel base that lists an annotation's parameters in a three-column table. The annotation type's
 * own annotations appear as labels above the table. Subclasses fill params first and then call
 * init with the resolved annotation class. The model hands the whole Param to every column, and
 * the renderer picks name, value or default by column index. The two value helpers unwrap quotes
 * from attribute source text and re-quote plain text for display.
 */
package com.obriro.elements.ext.explorer.annotationview;

import com.obriro.elements.utils.Formats;
import com.intellij.openapi.ui.VerticalFlowLayout;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiAnnotationMemberValue;
import com.intellij.psi.PsiClass;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.table.JBTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class AbstractParamList extends JBPanel {

    /**
     * Filled by subclass constructors before init, one table row per entry.
     */
    protected List<Param> params = new ArrayList<>();
    protected JBTable table;

    protected void init(PsiClass pc) {
        setLayout(new BorderLayout());
        table = new JBTable(new ListModel());
        table.setShowGrid(false);
        table.setBorder(null);
        // The table is display only, with no editor, focus or row selection.
        table.setCellEditor(null);
        table.setFocusable(false);
        table.setRowSelectionAllowed(false);
        table.setDefaultRenderer(Object.class, new ListRenderer());
        add(table, BorderLayout.CENTER);

        JBPanel tp = new JBPanel(new VerticalFlowLayout());
        // Each annotation on the annotation class becomes one label line, built from its
        // attributes.
        Arrays.stream(pc.getAnnotations()).forEach(pca -> {
            StringBuilder row = new StringBuilder("@" + simple(pca.getQualifiedName()));
            Map<String, String> properties = new HashMap<>();
            // Attribute text is unquoted by value(pa, name) and keyed by name, so a repeated name
            // keeps its last value.
            pca.getAttributes().forEach(att -> properties.put(att.getAttributeName(), value(pca, att.getAttributeName())));
            if (!properties.isEmpty()) {
                row.append(" (");
            }
            // When a value attribute exists, only it is shown, without its name, and the other
            // attributes are dropped. For example, java.lang.annotation.ElementType.TYPE becomes
            // @Target (ElementType.TYPE).
            if (properties.containsKey("value")) {
                row.append(value(properties.get("value").trim()));
            } else {
                // Other keys appear in HashMap order, joined by commas without spaces. Keys a and
                // b with texts x and 1 give a = "x",b = "1".
                Set<String> ks = properties.keySet();
                int i = 0;
                for (String k : ks) {
                    row.append(k).append(" = ").append(value(properties.get(k)));
                    if (i < ks.size() - 1) {
                        row.append(",");
                    }
                    i++;
                }
            }
            if (!properties.isEmpty()) {
                row.append(")");
            }
            tp.add(new JBLabel(Formats.html(Formats.suffix(row.toString()))));
        });
        add(tp, BorderLayout.NORTH);
    }

    protected String value(PsiAnnotation pa, String fi) {
        PsiAnnotationMemberValue pv = pa.findAttributeValue(fi);
        if (pv == null) {
            return "";
        }
        String v = pv.getText();
        if (v == null) {
            return "";
        }
        // Strips at most one leading and one trailing quote, so "abc" becomes abc, and a lone
        // quote becomes an empty string.
        v = v.startsWith("\"") ? v.substring(1) : v;
        v = v.endsWith("\"") ? v.substring(0, v.length() - 1) : v;
        return v;
    }

    protected String simple(String qualified) {
        // lastIndexOf returns -1 when there is no dot, so the whole name is kept. a.b.Foo gives
        // Foo.
        return qualified == null ? "" : qualified.substring(qualified.lastIndexOf('.') + 1);
    }

    protected String value(String value) {
        // Text containing a dot stays unquoted once the java.lang.annotation prefix is removed.
        // For example, java.lang.annotation.ElementType.TYPE becomes ElementType.TYPE, while
        // RUNTIME becomes "RUNTIME".
        boolean en = value.contains(".") || value.contains("java.lang.annotation");
        value = value.replaceAll("java\\.lang\\.annotation\\.", "");
        if (!en) {
            value = "\"" + value + "\"";
        }
        return value;
    }

    protected class ListModel extends AbstractTableModel {
        @Override
        public int getRowCount() {
            return params.size();
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Returns the whole Param for every column, and ListRenderer chooses which field to
            // show.
            return params.get(rowIndex);
        }
    }

    protected record Param(String name, String value, String defaultValue) {
    }

    protected class ListRenderer extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable t, Object v,
                                                       boolean isSelected, boolean hasFocus, int row, int column) {
            Param p = (Param) v;
            JLabel l = (JLabel) super.getTableCellRendererComponent(t, v, isSelected, hasFocus, row, column);
            // Column 1 prefers the given value and falls back to the default. JavaParamList and
            // KtParamList store empty strings rather than null, so their rows always take the
            // value branch, even when it is empty.
            switch (column) {
                case 0 -> l.setText(Formats.html(Formats.plain(p.name)));
                case 1 -> {
                    if (p.value != null) {
                        l.setText(Formats.html(Formats.prefix(p.value)));
                    } else {
                        if (p.defaultValue != null) {
                            l.setText(Formats.html(Formats.suffix(p.defaultValue)));
                        } else {
                            l.setText("");
                        }
                    }
                }
                case 2 -> {
                    if (p.defaultValue != null) {
                        l.setText(Formats.html(Formats.suffix(p.defaultValue)));
                    } else {
                        l.setText("");
                    }
                }
                default -> l.setText("");
            }
            return l;
        }
    }

}
