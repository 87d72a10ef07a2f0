// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): a JavaScript file's PSI.
package com.obriro.javascript.psi.js.impl;

import com.intellij.openapi.project.Project;
import com.intellij.psi.impl.StandInPsiFile;
import com.obriro.javascript.psi.js.JsPsiElement;

/** A JavaScript file: its statements. Built by {@link JsPsiBuilder}. */
public class JsFileImpl extends StandInPsiFile implements JsPsiElement {
    public JsFileImpl(Project project, String name, String text) {
        super(project, name, text);
    }
}
