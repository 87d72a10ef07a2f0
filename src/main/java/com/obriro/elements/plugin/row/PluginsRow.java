/*
 * A Row that holds one StackContent, null until recontent() sets it; content() returns whatever
 * was last set.
 */
package com.obriro.elements.plugin.row;

import com.obriro.elements.plugin.Row;
import com.obriro.elements.plugin.StackContent;

public class PluginsRow extends Row {

    private StackContent content;

    public StackContent content() {
        return content;
    }

    public void recontent(StackContent content) {
        this.content = content;
    }
}
