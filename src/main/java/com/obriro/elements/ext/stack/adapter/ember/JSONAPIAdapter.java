/*
 * Describes one Ember adapter element. EmberCallElement does the matching, and this class supplies
 * only the callee text, role, title, icon and group. IAdapter marks it as an adapter, as it marks
 * the SQLAlchemy Mapper.
 */
package com.obriro.elements.ext.stack.adapter.ember;

import com.obriro.elements.ext.stack.ember.EmberCallElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IAdapter;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Adapter element tied to the classic Ember Data "DS.JSONAPIAdapter.extend" call. The callee must
 * be written with exactly this text.
 */
public class JSONAPIAdapter extends EmberCallElement implements IAdapter {

    @Override
    public String role() {
        return "Adapter/JSONAPIAdapter";
    }

    @Override
    public @ConfigTitle String title() {
        return "JSONAPIAdapter call";
    }

    @Override
    public String elementName() {
        return "DS.JSONAPIAdapter.extend";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.ADAPTER;
    }

    @Override
    public @ConfigGroup String group() {
        // Mapper returns the same "Adapter" group and the same Icons.ADAPTER, so Ember and
        // SQLAlchemy adapters share one group.
        return "Adapter";
    }

}
