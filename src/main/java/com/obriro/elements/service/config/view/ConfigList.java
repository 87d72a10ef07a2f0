/*
 * Offers configuration objects in a combo box sorted by title. Each object is wrapped in a
 * ConfigListItem, which reads its title and icon by reflection from methods annotated with
 * ConfigTitle and ConfigIcon on the object's class. ConfigListItemRenderer shows that title and
 * icon. setSelectedConfig and getSelectedConfig translate between the wrapped objects and the
 * selection.
 */
package com.obriro.elements.service.config.view;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.intellij.ui.SortedComboBoxModel;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.border.Border;

import org.jdesktop.swingx.JXComboBox;

/**
 * <p>此类提供多配置分类选择组件
 * <p>从每一个传入的配置对象中分别取出带{@link ConfigTitle}和{@link ConfigIcon}注解的方法
 * <p>分别用来标识此配置的 a.标题属性；b.图标属性；
 */
public class ConfigList extends JXComboBox {
    public ConfigList() {
        super();
    }

    /**
     * Each call installs a new model and renderer, so the previous items and selection are
     * replaced.
     */
    public void setConfigs(Collection oc) {
        setModel(new ConfigListModel(oc));
        setRenderer(new ConfigListItemRenderer());
    }

    public Object getSelectedConfig() {
        ConfigListItem si = (ConfigListItem)getSelectedItem();
        if(si == null) {
            return null;
        } else {
            return si.getValue();
        }
    }

    public void setSelectedConfig(Object config) {
        int s = dataModel.getSize();
        for(int i = 0; i < s; i++) {
            // The match is by identity, so an equal but distinct object is not found, and
            // selection stays unchanged when nothing matches.
            if (((ConfigListItem)dataModel.getElementAt(i)).getValue() == config) {
                setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * <p>配置分类{@link ConfigListItem}模型
     * <p>数据有序模型{@link com.intellij.ui.SortedComboBoxModel}
     * <p>数据添加、删除等方法由父类提供
     */
    protected class ConfigListModel extends SortedComboBoxModel<ConfigListItem> {
        public ConfigListModel(Collection oc) {
            // Items are added in the collection's iteration order, but the model keeps them
            // ordered by this comparator.
            super(new ConfigListItemComparator());
            for(Object o : oc) {
                add(new ConfigListItem(o));
            }
        }
    }

    protected class ConfigListItemComparator implements Comparator<ConfigListItem> {
        @Override
        public int compare(ConfigListItem o1, ConfigListItem o2) {
            String s1 = o1.getTitle();
            String s2 = o2.getTitle();
            if (s1 == null || s2 == null) {
                // Null titles sort first, and two nulls compare equal. For example, titles null,
                // "b", "a" are listed as null, "a", "b".
                return s1 == null ? (s2 == null ? 0 : -1) : 1;
            }
            // String.compareTo orders by UTF-16 code values, so "B" precedes "a".
            return s1.compareTo(s2); //升序
        }
    }

    /**
     * 配置分类项目详情模型，根据配置对象中带{@link ConfigTitle}和{@link ConfigIcon}注解的方法取得标题和图标
     */
    protected class ConfigListItem {
        private Object value;
        private String title;
        private Icon icon;

        public ConfigListItem(Object config) {
            value = config;
            // getDeclaredMethods sees only methods declared on the object's own class, not
            // inherited ones. If several methods carry the same annotation, the last one visited
            // wins, and a method with both annotations counts only as the title.
            Method[] ml = config.getClass().getDeclaredMethods();
            for(Method m : ml) {
                if(m.isAnnotationPresent(ConfigTitle.class)) {
                    try {
                        m.setAccessible(true);
                        // The method is invoked with no arguments. A failure, a method that needs
                        // parameters or a null result is caught and printed, and the title then
                        // stays null.
                        title = m.invoke(config).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(m.isAnnotationPresent(ConfigIcon.class)) {
                    try {
                        m.setAccessible(true);
                        icon = (Icon)m.invoke(config);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public Object getValue() { return value; }

        public String getTitle() { return title; }

        public Icon getIcon() { return icon; }
    }

    protected class ConfigListItemRenderer extends DefaultListCellRenderer {
        /**
         * 自定义每个单元格的样式
         * @param list     列表控件，本项目指下拉显示列表
         * @param value    要显示的值，本项目指配置分类{@link ConfigListItem}对象
         * @param index    要显示的列表索引
         * @param selected 当前状态，本项目指选中状态
         * @param focused  焦点状态，本项目指单元格获取焦点状态
         * @return 渲染后的单元格组件
         */
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
            // The superclass sets the text from value.toString() and clears the icon; these are
            // replaced only when the item's title or icon is non-null.
            super.getListCellRendererComponent(list, value, index, selected, focused);
            if(value != null) {
                ConfigListItem cli = (ConfigListItem)value;
                if(cli.getTitle() != null)  {
                    setText(cli.getTitle());
                }
                if(cli.getIcon() != null) {
                    setIcon(cli.getIcon());
                }
            }
            Border border = BorderFactory.createEmptyBorder(2, 0, 2, 0); //加大每个单元格高度
            setBorder(border);
            return this;
        }
    }
}
