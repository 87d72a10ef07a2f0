// Stand-in for IntelliJ IDEA: com.intellij.ui.components.JBList.
package com.intellij.ui.components;

import java.util.Collection;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListModel;

/** A plain list. */
public class JBList<E> extends JList<E> {
    public JBList() {
        super();
    }

    public JBList(ListModel<E> model) {
        super(model);
    }

    public JBList(Collection<? extends E> items) {
        super(new Vector<>(items));
    }
}
