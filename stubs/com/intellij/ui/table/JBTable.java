// Stand-in for IntelliJ IDEA: com.intellij.ui.table.JBTable.
package com.intellij.ui.table;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/** A plain table. */
public class JBTable extends JTable {
    public JBTable() {
        super();
    }

    public JBTable(TableModel model) {
        super(model);
    }
}
