package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigContent;
import com.obriro.elements.service.config.view.action.AbstractConfigAction;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionToolbar;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.ui.VerticalFlowLayout;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBScrollPane;

import java.awt.Dimension;
import java.util.Collection;

import javax.swing.ScrollPaneConstants;

/**
 * Представление ветвистого дерева. Настройка значений включена/выключена.
 */
public abstract class AbstractConfigStructured extends JBPanel implements Configurable {
    /**
     * Контент, содержит данные
     */
    protected transient ConfigContent cc;
    /**
     * Панель для дерева
     */
    protected JBScrollPane sp;
    /**
     * Как представлять записи таблицы
     */
    protected ConfigViewType viewType;
    /**
     * Последний выбранный в дереве объект
     */
    protected Object lastSelected;

    /**
     * Конструктор
     */
    public AbstractConfigStructured() {
        // Rows are shown as labels until setViewType picks another mode.
        this.viewType = ConfigViewType.LABEL;
        setLayout(new VerticalFlowLayout());
    }
    /**
     * Добавляет список с данными для отображения в дереве. Структура определяется вызывающим, последовательностью данных
     * элементов списка
     *
     * @param data данные
     */
    public abstract void addData(Collection data);
    /**
     * Добавляет группу элементов, которые состоят из набора словей (имя поля, значение). На основе контекста метода,
     * дерево отобразит строку таблицы для каждого объекта, содержащего данные для элементов группы (например,
     * фильтрованная по имени запись в БД) и соответствующие данные. Имена полей должны совпадать для каждой добавляемой
     * записи
     *
     * @param data данные (Map = Значения)
     */
    public abstract void addGroupedData(Collection data);
    /**
     * Раскрывает узлы дерева по данным
     */
    public abstract void expandToObject(Object uo);
    /**
     * Раскрывает всё
     * @param expanded true - раскрыть
     */
    public abstract void setTreeExpandedState(boolean expanded);
    /**
     * Установка тулбара на плагин
     *
     * @param place      место для установки тулбара
     * @param actionName идентификатор группы действий, включающей набор кнопок
     */
    public AbstractConfigStructured withToolBar(String actionName, String place) {

        ActionManager am = ActionManager.getInstance();
        // The id must name a registered DefaultActionGroup, or the cast fails.
        DefaultActionGroup ag = (DefaultActionGroup) am.getAction(actionName);
        // Actions derived from AbstractConfigAction are bound to this panel so that they act on
        // it. Other actions in the group are left as they are.
        for (AnAction a : ag.getChildren(am)) {
            if (a instanceof AbstractConfigAction)
                ((AbstractConfigAction) a).setStructured(this);
        }
        // The toolbar is added before the scroll pane, so the vertical flow layout puts it above
        // the tree or table.
        ActionToolbar tb = am.createActionToolbar(place, ag, true);
        tb.setTargetComponent(tb.getComponent());
        add(tb.getComponent());
        // This dispatches to the subclass override, which also builds the tree or table and adds
        // it below the toolbar.
        return withoutToolBar();
    }
    /**
     * Установка тулбара по умолчанию (почти всегда так)
     */
    public AbstractConfigStructured withToolBar() {
        return withToolBar("GigaConfigActionGroup", "CommonConfig");
    }
    /**
     * Без тулбара. Для встраивания в одну панель с другим конфигурируемым.
     */
    public AbstractConfigStructured withoutToolBar() {
        // панелька для таблицы
        sp = new JBScrollPane();
        // The vertical bar is always shown and the horizontal one never, so the content width
        // follows the panel width.
        sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        return this;
    }
    /**
     * Установка режима отображения
     *
     * @param viewType режим
     */
    public void setViewType(ConfigViewType viewType) {
        this.viewType = viewType;
    }
    public Object getLastSelected() {
        return lastSelected;
    }
    /**
     * Установка границ для элемента. Пересчёт размера панели прокрутки в зависимости от числа компонентов
     *
     * @param x      x-положение
     * @param y      y-положение
     * @param width  ширина
     * @param height высота
     */
    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        // The scroll pane's height depends on how many components share the panel. With one
        // component only the pane is present and gets a 10 px margin. With two, the toolbar takes
        // roughly 40 px more. For example, 400x300 with a toolbar gives a 390x250 pane. Counts
        // above three keep the previous size. The pane must exist, so withoutToolBar must have run
        // before the first setBounds.
        int cc = getComponentCount();
        if (cc == 1) {
            sp.setPreferredSize(new Dimension(width - 10, height - 10));
        } else if (cc == 2) {
            sp.setPreferredSize(new Dimension(width - 10, height - 50));
        } else if (cc == 3) {
            sp.setPreferredSize(new Dimension(width - 10, height - 60));
        }
        // Both layouts are redone here, so the new preferred size applies within this same
        // setBounds call.
        sp.getLayout().layoutContainer(sp);
        getLayout().layoutContainer(this);
    }
}
