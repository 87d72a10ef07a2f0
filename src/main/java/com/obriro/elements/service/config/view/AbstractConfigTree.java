package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigContent;
import com.intellij.ui.treeStructure.Tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Дерево с произвольным содержимым, содержащим редактируемые ячейки. Отличие от таблицы в том, что размерность
 * содержимого в ветке может быть произвольной
 */
public abstract class AbstractConfigTree extends AbstractConfigStructured implements TreeSelectionListener {
    /**
     * Дерево, которое используется для отображения данных
     */
    protected Tree tree;
    /**
     * Корень дерева
     */
    protected DefaultMutableTreeNode root;

    /**
     * Создаёт CellRenderer для рендера дерева
     *
     * @return рендерер
     */
    public abstract TreeCellRenderer createTreeCellRenderer(ConfigContent cc);

    /**
     * Создаёт CellEditor, чтобы определить редактируемость поля.
     *
     * @return редактор ячейки
     */
    public abstract TreeCellEditor createTreeCellEditor();

    /**
     * Без тулбара. Для встраивания в одну панель с другим конфигурируемым.
     */
    @Override
    public AbstractConfigTree withoutToolBar() {
        // The parent creates the scroll pane that the tree is placed into below.
        super.withoutToolBar();
        // само дерево
        root = new ComparableTreeNode("root");
        // The model is built around the fresh root. Data added under getRootNode appears in this
        // tree.
        tree = new Tree(new DefaultTreeModel(root));
        tree.addTreeSelectionListener(this);
        sp.setViewportView(tree);
        // This is added after any toolbar, so the tree sits below it.
        add(sp);
        return this;
    }
    /**
     * Установка контента с данными
     */
    public void setConfigContent(ConfigContent cc) {
        this.cc = cc;
        // The renderer and editor need the content, so they are installed here rather than when
        // the tree is built. The tree must already exist, so withoutToolBar or withToolBar must
        // have run first.
        tree.setCellRenderer(createTreeCellRenderer(cc));
        tree.setCellEditor(createTreeCellEditor());
        // Editing is turned on here so that clicks reach the cell editor.
        tree.setEditable(true);
    }
    /**
     * Возвращает дерево
     *
     * @return дерево
     */
    public Tree getTree() {
        return tree;
    }

    @Override
    public void setTreeExpandedState(boolean expanded) {
        // The walk starts from the model's root, which is the node currently displayed.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getModel().getRoot();
        setNodeExpandedState(node, expanded);
    }

    @Override
    public void expandToObject(Object uo) {
        if (uo == null)
            return;
        // A null object returns above. Anything else is searched from the model's root.
        DefaultMutableTreeNode rn = (DefaultMutableTreeNode) tree.getModel().getRoot();
        DefaultMutableTreeNode r = getMutableTreeNodeFor(rn, uo);
        if (r != null) {
            List<MutableTreeNode> tnl=new ArrayList<>();
            // Parents are prepended, so the path runs from the root down to the found node. For
            // example: root, group, item.
            while (r != null) {
                tnl.add(0, r);
                r = (DefaultMutableTreeNode) r.getParent();
            }
            TreePath tp = new TreePath(tnl.toArray());
            tree.expandPath(tp);
            tree.scrollPathToVisible(tp);
        }
    }

    private DefaultMutableTreeNode getMutableTreeNodeFor(DefaultMutableTreeNode node, Object uo) {
        // Objects are matched by identity, not equals. The search is depth-first and returns the
        // first match in pre-order.
        if (node.getUserObject() == uo)
            return node;
        Enumeration<TreeNode> cne = node.children();
        while (cne.hasMoreElements()) {
            TreeNode treeNode = cne.nextElement();
            // Children of any other node type are skipped together with their subtrees.
            if (treeNode instanceof DefaultMutableTreeNode) {
                DefaultMutableTreeNode r = getMutableTreeNodeFor((DefaultMutableTreeNode) treeNode, uo);
                if (r != null)
                    return r;
            }
        }
        return null;
    }

    private void setNodeExpandedState(DefaultMutableTreeNode node, boolean expanded) {
        // Children are handled before their parent, so every inner node gets its own expand or
        // collapse call.
        ArrayList<TreeNode> list = Collections.list(node.children());
        for (TreeNode treeNode : list) {
            if (treeNode instanceof DefaultMutableTreeNode) {
                setNodeExpandedState((DefaultMutableTreeNode) treeNode, expanded);
            }
        }
        // корень не сворачивается
        if (expanded || node.getParent() != null) {
            // The root is collapsed only if it has a parent, so the top level always stays open.
            TreePath path = new TreePath(node.getPath());
            if (expanded) {
                tree.expandPath(path);
            } else {
                tree.collapsePath(path);
            }
        }

    }

    /**
     * Вернуть корень дерева
     */
    public DefaultMutableTreeNode getRootNode() {
        return root;
    }
    /**
     * Включение/выключение всех дочерних элементов
     *
     * @param selection true = выбранное состояние
     */
    @Override
    public void setAllSelection(boolean selection) {
        // меняется в userobject, нужно оповестить дерево об изменении в узле и всех дочерних у поддерева
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getModel().getRoot();
        // Only the root's Configurable children are told directly. Each one spreads the state to
        // its own subtree.
        ArrayList<TreeNode> list = Collections.list(node.children());
        for (TreeNode treeNode : list) {
            if (treeNode instanceof Configurable)
                ((Configurable) treeNode).setAllSelection(selection);
        }
        // Values change inside the nodes without model events, so every node is announced to make
        // the tree redraw it.
        nodesChanged((DefaultTreeModel) tree.getModel(), node);

    }

    private void nodesChanged(DefaultTreeModel m, TreeNode n) {
        // This is post-order: descendants are announced before the node itself.
        ArrayList<? extends TreeNode> list = Collections.list(n.children());
        for (TreeNode cn : list) {
            nodesChanged(m, cn);
        }
        m.nodeChanged(n);
    }
    /**
     * Сброс данных
     */
    @Override
    public void reset() {
        // метод для перечитывания контента, поэтому уничтожается всё предыдущее содержимое
        root = new ComparableTreeNode("root");
        // This builds a whole new Tree, so references taken earlier from getTree become stale.
        // Group renderers set on the old renderer must be set again.
        tree = new Tree(new DefaultTreeModel(root));
        tree.setCellRenderer(createTreeCellRenderer(cc));
        tree.setCellEditor(createTreeCellEditor());
        tree.setEditable(true);
        tree.addTreeSelectionListener(this);
        // The new tree replaces the old one in the viewport. Without this, the old tree would stay
        // on screen.
        sp.setViewportView(tree);
    }
    /**
     * Сохранение данных узлов и самого контента
     */
    @Override
    public void save() {
        // сохранение данных контента
        saveRamOnly();
        // с записью в хранилище
        cc.saveConfig();
    }
    /**
     * Сохранение данных узлов в RAM
     */
    public void saveRamOnly() {
        // Only the root's direct children are visited. Each Configurable child saves its own
        // subtree.
        Enumeration<TreeNode> ne = root.children();
        while (ne.hasMoreElements()) {
            TreeNode n = ne.nextElement();
            if (n instanceof Configurable) {
                ((Configurable) n).save();
            }
        }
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
        Enumeration<TreeNode> ne = root.children();
        while (ne.hasMoreElements()) {
            TreeNode n = ne.nextElement();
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
        lastSelected = ((DefaultMutableTreeNode) last).getUserObject();
    }

}
