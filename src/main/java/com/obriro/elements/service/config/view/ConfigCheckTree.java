package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigContent;
import com.obriro.elements.service.config.ConfigGroupRenderer;
import com.intellij.util.ui.ThreeStateCheckBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;

/**
 * Конфигурируемое древовидное представление. Работа заключается в смене состояния выбран/не выбран
 */
public class ConfigCheckTree extends AbstractConfigTree implements Configurable {

    /**
     * Установка рендереров для групповых объектов
     *
     * @param grc коллекция
     */
    public void setGroupRenderers(Collection<? extends ConfigGroupRenderer> grc) {
        // The cast needs the renderer from createTreeCellRenderer, so setConfigContent must have
        // run. Group renderers must be set again after reset, because reset makes a new renderer.
        ConfigCellRenderer cr = (ConfigCellRenderer) tree.getCellRenderer();
        cr.setGroupRenderers(grc);
    }

    /**
     * Создаёт CellEditor, чтобы определить редактируемость поля. В нашем случае используем флажок
     *
     * @return редактор ячейки
     */
    @Override
    public TreeCellEditor createTreeCellEditor() {
        return new ConfigCellEditor();
    }

    /**
     * Создаёт CellRenderer для рендера дерева
     *
     * @return рендерер
     */
    @Override
    public TreeCellRenderer createTreeCellRenderer(ConfigContent cc) {
        return new ConfigCellRenderer(cc);
    }

    /**
     * Добавление данных на отображение / редактирование
     *
     * @param oc Список с данными, которые используются для заполнения дерева
     */
    @Override
    public void addData(Collection oc) {
        // The content fills this tree, so setConfigContent must have run first.
        cc.addToConfigCheckTree(this, oc);
    }
    /**
     * Добавление данных на отображение / редактирование с группировкой
     *
     * @param oc Список с данными, которые используются для заполнения дерева
     */
    @Override
    public void addGroupedData(Collection oc) {
        cc.addToConfigCheckTreeGrouped(this, oc);
    }
    /**
     * Объект = узел дерева, который может проверить состояние поддерева на наличие изменений
     */
    public static class ConfigTreeNode extends ComparableTreeNode implements Configurable {

        private transient ConfigContent cc;
        // текущее состояние
        private Boolean value;
        // имя групповое
        private String group;
        // начальное состояние
        private Boolean startValue;

        /**
         * Создаёт изменяемый объект с привязкой к контексту
         *
         * @param cc      контекст
         * @param object  объект
         * @param initVal начальное состояние
         */
        public ConfigTreeNode(ConfigContent cc, Object object, Boolean initVal) {
            super(object);
            this.cc = cc;
            // A null initial state counts as false. Value and startValue are therefore never null
            // here, and isModified can call equals on them directly.
            if (initVal != null) {
                value = initVal;
                startValue = initVal;
            } else {
                value = false;
                startValue = false;
            }
        }
        /**
         * Создаёт изменяемый объект с привязкой к контексту. Участвует в групповых операциях
         *
         * @param cc      контекст
         * @param object  объект
         * @param initVal начальное состояние
         * @param group   имя группы
         */
        public ConfigTreeNode(ConfigContent cc, Object object, Boolean initVal, String group) {
            // The three-argument form leaves the group null.
            this(cc, object, initVal);
            this.group = group;
        }
        /**
         * Значение узла
         */
        public Boolean getValue() {
            if (value != null) {
                return value;
            } else {
                return false;
            }
        }
        /**
         * Установка значения узла
         */
        public void setValue(boolean value) {
            this.value = value;
        }
        /**
         * Возвращает имя группы, который этот узел представляет
         *
         * @return имя группы
         */
        public String getGroup() {
            return group;
        }
        /**
         * Все ли дочернии узлы выбраны?
         *
         * @return true = всё выбрано
         */
        public boolean isAllChildrenSelected() {
            // A node without children counts as not all selected. Every child must be a
            // ConfigTreeNode, or the cast fails.
            Enumeration<TreeNode> ne = children();
            if (!ne.hasMoreElements())
                return false;
            while (ne.hasMoreElements()) {
                ConfigTreeNode n = (ConfigTreeNode) ne.nextElement();
                if (!n.getValue())
                    return false;
            }
            return true;
        }
        /**
         * Для дочерних узлов устанавливает выбранное состояние
         *
         * @param selection состояние
         */
        public void changeChildSelection(boolean selection) {
            // This sets direct children only. Unlike setAllSelection, it does not descend further.
            Enumeration<TreeNode> cte = children();
            while (cte.hasMoreElements()) {
                TreeNode treeNode = cte.nextElement();
                if (treeNode instanceof ConfigTreeNode)
                    ((ConfigTreeNode) treeNode).setValue(selection);
            }
        }
        /**
         * Количество выбранных дочерних узлов
         *
         * @return количество выбранных узлов
         */
        public int getSelectedCount() {
            // Only direct ConfigTreeNode children are counted. For example, two of three checked
            // gives 2.
            int count = 0;
            Enumeration<TreeNode> ne = children();
            while (ne.hasMoreElements()) {
                TreeNode n = ne.nextElement();
                if (n instanceof ConfigTreeNode) {
                    if (((ConfigTreeNode) n).getValue())
                        count++;
                }
            }
            return count;
        }
        /**
         * Сохранение данных узла и самого контента
         */
        @Override
        public void save() {
            // узлы-группы (строки) сами не сохраняются
            if (!(getUserObject() instanceof String)) {
                // After saving, the start state matches the current one, so isModified reports
                // false until the next change.
                cc.saveBoolean(getUserObject(), getValue());
                startValue = getValue();
            }
            // Both node kinds under this node save themselves recursively, including below group
            // headers.
            Enumeration<TreeNode> ne = children();
            while (ne.hasMoreElements()) {
                TreeNode n = ne.nextElement();
                if (n instanceof ConfigTreeNode) {
                    ((ConfigTreeNode) n).save();
                }
                if (n instanceof ConfigFieldTree.ConfigStringTreeNode) {
                    ((ConfigFieldTree.ConfigStringTreeNode) n).save();
                }
            }
        }
        /**
         * Установка состояния узла со всеми дочерними узлами
         *
         * @param selection состояние
         */
        @Override
        public void setAllSelection(boolean selection) {
            // если элемент имеет другие дочерние элементы = пойти рекурсивно
            this.setValue(selection);
            // Only ConfigTreeNode children are descended into. Other node kinds keep their state.
            Enumeration<TreeNode> ne = children();
            while (ne.hasMoreElements()) {
                TreeNode n = ne.nextElement();
                if (n instanceof ConfigTreeNode)
                    ((ConfigTreeNode) n).setAllSelection(selection);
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
            // если конечный элемент = результат изменения
            if (isLeaf()) {
                // A leaf is modified when its state differs from the state it was created or last
                // saved with.
                return !value.equals(startValue);
            }
            // если все элементы не модифицированы, а надо искать
            Enumeration<TreeNode> ne = children();
            while (ne.hasMoreElements()) {
                TreeNode n = ne.nextElement();
                if (n instanceof ConfigTreeNode) {
                    boolean isModified = ((ConfigTreeNode) n).isModified();
                    if (isModified)
                        return true;
                }
                if (n instanceof ConfigFieldTree.ConfigStringTreeNode) {
                    boolean isModified = ((ConfigFieldTree.ConfigStringTreeNode) n).isModified();
                    if (isModified)
                        return true;
                }
            }
            // здесь исключительно false
            return false;
        }
        /**
         * Сброс изменений
         */
        @Override
        public void reset() {
            // This restores only this node, not its children. The start state stays as it is.
            value = startValue;
        }
    }
    /**
     * Компонент = Галочка + Заголовок в дереве
     */
    public static class TreeConfigCheck extends JPanel {
        private ThreeStateCheckBox cb;
        private JLabel lab;

        public TreeConfigCheck(ConfigTreeNode ctn) {
            // The check box sits at the start of the line, with a 5 px horizontal and 2 px
            // vertical gap before the title.
            setLayout(new BorderLayout(5, 2));
            cb = new ThreeStateCheckBox();
            add(cb, BorderLayout.BEFORE_LINE_BEGINS);
            lab = new JLabel();
            add(lab, BorderLayout.CENTER);
        }
        /**
         * Установка иконки
         *
         * @param icon иконка
         */
        public void setIcon(Icon icon) {
            lab.setIcon(icon);
        }
        /**
         * Установка заголовка
         *
         * @param title заголовок
         */
        public void setText(String title) {
            lab.setText(title);
        }
        /**
         * Включение/выключение флажка
         *
         * @param isSelected true = выбран
         */
        public void setSelected(boolean isSelected) {
            cb.setSelected(isSelected);
        }
        /**
         * Перевести в частичное выделение
         */
        public void setHalfSelected() {
            // DONT_CARE draws the partial mark used when only some children are selected.
            cb.setState(ThreeStateCheckBox.State.DONT_CARE);
        }
        /**
         * Возвращает чекбокс
         *
         * @return чекбокс
         */
        public ThreeStateCheckBox getCheck() {
            return cb;
        }
    }
    /**
     * Класс - рендерит представление для элементов дерева
     */
    protected class ConfigCellRenderer implements TreeCellRenderer {
        // контекст
        private ConfigContent cc;
        // рендереры для групп
        private Map<String, ConfigGroupRenderer> grm;
        /**
         * Конструктор
         *
         * @param cc контекст
         */
        public ConfigCellRenderer(ConfigContent cc) {
            this.cc = cc;
            grm = new HashMap<>();
        }

        public void setGroupRenderers(Collection<? extends ConfigGroupRenderer> crc) {
            for (ConfigGroupRenderer cr : crc) {
                // The map is keyed by group name, so a later renderer for the same group replaces
                // an earlier one.
                grm.put(cr.forGroup(), cr);
            }
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object node, boolean sel, boolean expanded, boolean leaf, int row,
                                                      boolean hasFocus) {
            // Any node that is not a ConfigTreeNode, such as the plain root, is drawn as a bare
            // "root" label.
            if (node instanceof ConfigTreeNode ctn) {
                // если это имя группы - рисуем рендереры
                if (ctn.getUserObject() instanceof String) {
                    // A String user object marks a group header, which is drawn with the group
                    // renderers.
                    return cc.createTreeConfigGroupCheck(ctn, grm, viewType);
                } else {
                    return cc.createTreeConfigCheck(ctn, viewType);
                }
            } else {
                return new JLabel("root");
            }

        }

    }
    /**
     * Класс отвечающий за смену значения по клику
     */
    protected class ConfigCellEditor extends AbstractCellEditor implements TreeCellEditor {
        // компонент
        private Component editor;
        // выбранный узел
        private transient Object node;

        @Override
        public Component getTreeCellEditorComponent(final JTree tree, Object node, boolean isSelected, boolean expanded, boolean leaf, int row) {
            this.node = node;
            // The editor reuses the renderer's component, drawn as selected and focused.
            editor = tree.getCellRenderer().getTreeCellRendererComponent(tree, node, true, expanded, leaf, row, true);
            // редактор при любом возможном событии будет отрабатывать через listener - добавим его на чекбокс
            ItemListener itemListener = itemEvent -> {
                if (stopCellEditing()) {
                    fireEditingStopped();
                }
            };
            if (editor instanceof TreeConfigCheck) {
                ((TreeConfigCheck) editor).getCheck().addItemListener(itemListener);
            }
            return editor;
        }
        /**
         * Изменение значения выбранности пункта дерева
         *
         * @return объект - пользовательские данные
         */
        @Override
        public Object getCellEditorValue() {
            // Each call flips the node's value. A second call flips it back.
            if (editor instanceof TreeConfigCheck) {
                if (this.node instanceof ConfigTreeNode ctn) {
                    boolean value = ctn.getValue();
                    ctn.setValue(!value);
                    // For a group header, direct children take the header's new value.
                    if (ctn.getUserObject() instanceof String)
                        ctn.changeChildSelection(!value);
                    // This repaints this view's tree field, not the tree passed in for editing.
                    tree.repaint();
                    // The same user object is returned, so a model that stores it back leaves the
                    // node's object unchanged.
                    return ctn.getUserObject();
                }
            }
            return null;
        }
    }

}
