/*
 * A tabbed pane that records the title of each addTab call. getLabel(i) then returns the title of
 * the i-th tab added, as long as no tab is removed or inserted elsewhere.
 */
package com.obriro.elements.view.explorer;

import com.intellij.ui.components.JBTabbedPane;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class ExplorerToolsTabbed extends JBTabbedPane {

    private List<String> labs = new ArrayList<>();

    @Override
    public void addTab(String title, Icon icon, Component component) {
        labs.add(title);
        super.addTab(title, icon, component);
    }

    public String getLabel(int lab) {
        return labs.get(lab);
    }
}
