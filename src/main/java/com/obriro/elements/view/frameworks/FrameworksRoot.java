/*
 * Root node of the frameworks tree: it accepts children, takes its content from the project's
 * ViewService, and reports the group name Framework.
 */
package com.obriro.elements.view.frameworks;

import com.obriro.elements.service.view.DefaultElementNode;
import com.obriro.elements.service.view.IFrameworks;
import com.obriro.elements.service.view.ViewContent;
import com.obriro.elements.service.view.ViewService;
import com.intellij.openapi.project.Project;

public class FrameworksRoot extends DefaultElementNode implements IFrameworks {

    public FrameworksRoot(Project project) {
        this.setAllowsChildren(true);
        // The cast assumes ViewService's content is a ViewContent.
        this.content((ViewContent) ViewService.getInstance(project).getContent());
    }

    @Override
    public String group() {
        return "Framework";
    }
}
