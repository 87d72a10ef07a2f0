/*
 * Like the category pane, but with folder-icon group nodes: groups with null or empty refs are
 * dropped, and the others get one child per element before build.
 */
package com.obriro.elements.service.navigator;

import java.util.List;

public class PsiGroupPane extends AbstractPsiPane {

    public PsiGroupPane(List<Navigator.Group> groups) {
        groups.forEach(g -> {
            if (null == g.refs() || g.refs().isEmpty()) {
                // skip
            } else {
                GroupNode cn = new GroupNode(g.group());
                g.refs().forEach(e -> {
                    cn.add(new RefNode(e));
                });
                root.add(cn);
            }
        });
        build();
    }

}
