/*
 * Marks Ember Model.extend calls as data elements by returning the descriptors that
 * EmberCallElement and IData ask for: a role key, the call text "Ember.Model.extend", a display
 * title, the data icon and the "Data" config group. No state is kept, and each method returns a
 * constant.
 */
package com.obriro.elements.ext.stack.data.ember;

import com.obriro.elements.ext.stack.ember.EmberCallElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Model extends EmberCallElement implements IData {

    @Override
    public String role() {
        return "JS_EMBER/Model";
    }

    @Override
    public @ConfigTitle String title() {
        return "Model call";
    }

    @Override
    public String elementName() {
        return "Ember.Model.extend";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.DATA;
    }

    @Override
    public @ConfigGroup String group() {
        return "Data";
    }

}
