/*
 * Root node of the Solutions tree, grouped as "Solutions". It allows children and takes its
 * content from the project's ViewService, cast to ViewContent.
 */
package com.obriro.elements.view.solutions;

import com.obriro.elements.service.view.DefaultElementNode;
import com.obriro.elements.service.view.ISolutions;
import com.obriro.elements.service.view.ViewContent;
import com.obriro.elements.service.view.ViewService;
import com.intellij.openapi.project.Project;

public class SolutionsRoot extends DefaultElementNode implements ISolutions {

  public SolutionsRoot(Project project) {
    super();
    super.setAllowsChildren(true);
    super.content((ViewContent) ViewService.getInstance(project).getContent());
  }

  @Override
  public String group() {
    return "Solutions";
  }
}
