/*
 * Marks SmartClient record classes as data elements. test decides for each JsClass whether it
 * qualifies by searching its source text, and the remaining methods return constant descriptors or
 * hold a checkElement config flag.
 */
package com.obriro.elements.ext.stack.data.smartclient;

import com.obriro.elements.ext.stack.smartclient.ClassBasedElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsClass;
import com.intellij.openapi.project.Project;

import javax.swing.Icon;

public class ListDtoBaseElement extends ClassBasedElement implements IData {

    @BooleanConfig
    private boolean checkElement;

    @Override
    protected boolean test(JsClass pc) {
        // This is a plain substring match on the whole class text. "extends isc.ListGridRecord"
        // must appear with exactly one space, so "extends  isc.ListGridRecord" fails, while the
        // same phrase inside a comment in the class body still matches.
        return pc.getText().contains("extends isc.ListGridRecord");
    }

    @Override
    public @ConfigTitle String title() {
        return "List";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.DATA;
    }

    @Override
    public String role() {
        return "JS_SMART_CLIENT/DTO";
    }

    @Override
    public Class<JsClass> markingClass() {
        return JsClass.class;
    }

    @Override
    public boolean checkElement() {
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        this.checkElement = check;
    }

    /**
     * The project is ignored because no project state is kept.
     */
    @Override
    public void setProject(Project project) {

    }

    @Override
    public @ConfigGroup String group() {
        return "Data";
    }
}
