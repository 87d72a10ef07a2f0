package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.DefaultMutableTreeTableNode;
import org.jdesktop.swingx.treetable.MutableTreeTableNode;
import org.jdesktop.swingx.treetable.TreeTableModel;
import org.jdesktop.swingx.treetable.TreeTableNode;

/**
 * Таблица с настройками.
 */
public abstract class AbstractConfigTable extends AbstractConfigStructured implements TreeSelectionListener {

    /**
     * Корень дерева
     */
    protected transient DefaultMutableTreeTableNode root;
    /**
     * Таблица, которая используется для отображения данных
     */
    protected JXTreeTable table;

    /**
     * Создаёт TreeCellRenderer для рендера названий и иконок объектов (Object)
     *
     * @return рендерер
     */
    public abstract TreeCellRenderer createTreeCellRenderer(ConfigContent cc);

    /**
     * Создаёт CellEditor, чтобы определить, какая ячейка идёт в таблице в колонке TableCell
     *
     * @return редактор ячейки
     */
    public abstract TableCellEditor createTableCellEditor();

    /**
     * Создаёт TreeTableModel для хранения данных и вывода в таблицу
     *
     * @param root корень
     * @return модель данных
     */
    public abstract TreeTableModel createTreeTableModel(DefaultMutableTreeTableNode root);

    /**
     * Без тулбара. Для встраивания в одну панель с другим конфигурируемым.
     */
    @Override
    public AbstractConfigTable withoutToolBar() {
        // The parent creates the scroll pane that the table is placed into below.
        super.withoutToolBar();
        // сама таблица
        root = new ComparableTreeTableNode("root");
        // The model is built around the fresh root. Later data has to be attached under
        // getRootNode for the table to show it.
        table = new JXTreeTable(createTreeTableModel(root));
        table.addTreeSelectionListener(this);
        table.setRowMargin(-1);
        sp.setViewportView(table);
        // This is added after any toolbar, so the table sits below it.
        add(sp);
        return this;
    }
    /**
     * Установка контента с данными
     */
    public void setConfigContent(ConfigContent cc) {
        // Unlike the tree variant, this installs no renderer or editor. Only the content is
        // stored.
        this.cc = cc;
    }
    /**
     * Возвращает таблицу размещения настроечных полей.
     *
     * @return таблица настроек
     */
    public JXTreeTable getTable() {
        return table;
    }
    /**
     * Вернуть корень дерева
     */
    public DefaultMutableTreeTableNode getRootNode() {
        return root;
    }

    @Override
    public void setTreeExpandedState(boolean expanded) {
        if (expanded)
            table.expandAll();
        else
            table.collapseAll();
    }
    /**
     * Включение/выключение всех дочерних элементов
     *
     * @param selection true = выбранное состояние
     */
    @Override
    public void setAllSelection(boolean selection) {
        // Only the root's direct children are visited. Each Configurable child handles its own
        // subtree.
        DefaultMutableTreeTableNode node = root;
        ArrayList<? extends MutableTreeTableNode> list = Collections.list(node.children());
        for (MutableTreeTableNode treeNode : list) {
            if (treeNode instanceof Configurable)
                ((Configurable) treeNode).setAllSelection(selection);
        }
        // Node values change without model events, so each row is announced to the table before
        // the full repaint.
        int vrc = table.getRowCount() - 1;
        for (int ri = 0; ri < vrc; ri++) {
            TableModelEvent tme = new TableModelEvent(table.getModel(), ri);
            table.tableChanged(tme);
        }
        table.repaint();

    }
    /**
     * Сброс данных
     */
    @Override
    public void reset() {
        root = new ComparableTreeTableNode("root");
    }
    /**
     * Сохранение данных узлов и самого контента
     */
    @Override
    public void save() {
        // Nodes write their values into the content first. Only then does saveConfig store the
        // content, so the order matters.
        Enumeration<? extends MutableTreeTableNode> ne = root.children();
        while (ne.hasMoreElements()) {
            MutableTreeTableNode n = ne.nextElement();
            if (n instanceof Configurable) {
                ((Configurable) n).save();
            }
        }
        cc.saveConfig();
    }
    /**
     * Метод проверяет поддерево на наличие изменений. Вызов рекурсивный. Определение модификаций конечных элементов
     * дерева. Метод может вернуть false при всех данных которые модифицированы (но это от данной работы не зависит)
     *
     * @return true = модифицировано
     */
    @Override
    public boolean isModified() {
        // This stops at the first modified child. A root with no children reports false.
        Enumeration<? extends MutableTreeTableNode> ne = root.children();
        while (ne.hasMoreElements()) {
            MutableTreeTableNode n = ne.nextElement();
            if (n instanceof Configurable) {
                boolean isModified = ((Configurable) n).isModified();
                if (isModified)
                    return true;
            }
        }
        return false;
    }
    /**
     * Обработка выбора узла
     *
     * @param e событие выбора
     */
    @Override
    public void valueChanged(TreeSelectionEvent e) {
        TreePath path = e.getPath();
        Object last = path.getLastPathComponent();
        // The selected node's user object is kept for getLastSelected.
        lastSelected = ((TreeTableNode) last).getUserObject();
    }

    @Override
    public void expandToObject(Object uo) {
        // A null object is never searched for.
        if (uo == null)
            return;
        // The search starts from the model's root, not from the root field.
        TreeTableNode rn = (TreeTableNode) table.getTreeTableModel().getRoot();
        TreeTableNode r = getTreeTableNodeFor(rn, uo);
        if (r != null) {
            List<TreeTableNode> tnl = new ArrayList<>();
            // Parents are prepended, so the path runs from the root down to the found node. For
            // example: root, group, item.
            while (r != null) {
                tnl.add(0, r);
                r = r.getParent();
            }
            TreePath tp = new TreePath(tnl.toArray());
            table.expandPath(tp);
            table.scrollPathToVisible(tp);
        }
    }

    private TreeTableNode getTreeTableNodeFor(TreeTableNode node, Object uo) {
        // Objects are matched by identity, not equals. The search is depth-first and returns the
        // first match in pre-order.
        if (node.getUserObject() == uo)
            return node;
        Enumeration<? extends TreeTableNode> cne = node.children();
        while (cne.hasMoreElements()) {
            TreeTableNode r = getTreeTableNodeFor(cne.nextElement(), uo);
            if (r != null)
                return r;
        }
        return null;
    }
}
