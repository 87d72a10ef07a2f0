/*
 * Adds one icon-labelled node per category that has references, each holding one child per
 * element, and leaves out categories with null or empty refs before build runs.
 */
package com.obriro.elements.service.navigator;

import java.util.List;

public class PsiCategoryPane extends AbstractPsiPane {

    public PsiCategoryPane(List<Navigator.Category> categories) {
        categories.forEach(g -> {
            if (null == g.refs() || g.refs().isEmpty()) {
                // skip
            } else {
                CategoryNode cn = new CategoryNode(g.category(), g.icon());
                g.refs().forEach(e -> {
                    cn.add(new RefNode(e));
                });
                root.add(cn);
            }
        });
        build();
    }

}
