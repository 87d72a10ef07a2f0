/*
 * Declares the save, isModified, reset and setAllSelection contract shared by config views and
 * nodes, plus tree node types that keep their children sorted. Both node classes fix a display
 * title when they are built. A String user object is its own title; otherwise the first public
 * method found carrying ConfigTitle is invoked reflectively. Every insert re-sorts the whole child
 * list with the node's comparator, by default an ascending AlphabeticalComparator, which orders
 * ComparableTreeNode children by that title.
 */
package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigTitle;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import org.jdesktop.swingx.treetable.DefaultMutableTreeTableNode;
import org.jdesktop.swingx.treetable.MutableTreeTableNode;
import org.jdesktop.swingx.treetable.TreeTableNode;

public interface Configurable {
    public void save();
    public boolean isModified();
    public void reset();
    public void setAllSelection(boolean selection);

    public static class AlphabeticalComparator implements Comparator {
        private final boolean order;

        public AlphabeticalComparator(boolean order) {
            this.order = order;
        }

        /**
         * ComparableTreeNode arguments are compared by their title, and anything else, including
         * ComparableTreeTableNode, by toString().
         */
        public int compare(Object o1, Object o2) {
            String s1 = null;
            if(o1 instanceof ComparableTreeNode)
                s1 = ((ComparableTreeNode)o1).title;
            else
                s1 = o1.toString();
            String s2 = null;
            if(o2 instanceof ComparableTreeNode)
                s2 = ((ComparableTreeNode)o2).title;
            else
                s2 = o2.toString();

            // A null title on either side makes the result 1, whichever argument it belongs to.
            if(s1 == null || s2 == null)
                return 1;
            // With order true the sort is ascending: "apple" against "banana" gives a negative
            // result, so apple comes first. With order false the operands are swapped and banana
            // comes first.
            return order ? s1.compareTo(s2) : s2.compareTo(s1);
        }
    }

    public static class ComparableTreeNode extends DefaultMutableTreeNode {
        private transient Comparator comparator;
        private String title;

        public ComparableTreeNode(Object userObject, Comparator comparator) {
            super(userObject);
            this.comparator = comparator;
            if(userObject instanceof String)
                title = userObject.toString();
            else
                title = getTitle(userObject);
        }

        public ComparableTreeNode(Object userObject) {
            this(userObject, new AlphabeticalComparator(true));
        }

        /**
         * After the normal insert all children are re-sorted, so the requested index holds only if
         * it matches the sorted position. A null comparator keeps insertion order.
         */
        @SuppressWarnings("unchecked")
        public void insert(MutableTreeNode newChild, int index) {
            super.insert(newChild, index);
            if(comparator != null) {
                Collections.sort(children, comparator);
            }
        }

        /**
         * Searches all public methods, inherited ones included, for one directly annotated with
         * ConfigTitle, and returns its result. getMethods has no fixed order, so if several
         * methods are annotated, which one wins is unspecified. An exception from the call,
         * including a non-String result failing the cast, is printed and the search goes on. With
         * no match the title is null.
         */
        private String getTitle(Object o) {
            Method[] ml = o.getClass().getMethods();
            for (Method m : ml) {
                Annotation[] al = m.getDeclaredAnnotations();
                for (Annotation a : al) {
                    if (a.annotationType().equals(ConfigTitle.class)) {
                        try {
                            return (String) m.invoke(o);
                        } catch (Exception e) {
                            System.out.println(e);
                        }
                    }
                }
            }
            return null;
        }
    }

    public static class ComparableTreeTableNode extends DefaultMutableTreeTableNode implements TreeTableNode {
        private Comparator comparator;
        private String title;

        public ComparableTreeTableNode(Object userObject, Comparator comparator) {
            super(userObject);
            this.comparator = comparator;
            if(userObject instanceof String)
                title = userObject.toString();
            else
                title = getTitle(userObject);
        }

        public ComparableTreeTableNode(Object userObject) {
            this(userObject, new AlphabeticalComparator(true));
        }

        /**
         * Every tree-table node accepts children and has two columns: column 0 shows the title and
         * column 1 is always empty.
         */
        @Override
        public boolean getAllowsChildren() {
            return true;
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        /**
         * Cells are read-only, so setValueAt ignores its input.
         */
        @Override
        public boolean isEditable(int column) {
            return false;
        }

        @Override
        public Object getValueAt(int column) {
            if (column == 0)
                return  title;
            else
                return null;
        }

        @Override
        public void setValueAt(Object aValue, int column) {

        }

        @SuppressWarnings("unchecked")
        public void insert(MutableTreeTableNode newChild, int index) {
            super.insert(newChild, index);
            if(comparator != null) {
                Collections.sort(children, comparator);
            }
        }

        /**
         * Same reflective lookup as ComparableTreeNode.getTitle.
         */
        private String getTitle(Object o) {
            Method[] ml = o.getClass().getMethods();
            for (Method m : ml) {
                Annotation[] al = m.getDeclaredAnnotations();
                for (Annotation a : al) {
                    if (a.annotationType().equals(ConfigTitle.class)) {
                        try {
                            return (String) m.invoke(o);
                        } catch (Exception e) {
                            System.out.println(e);
                        }
                    }
                }
            }
            return null;
        }
    }
}
