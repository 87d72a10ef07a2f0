/*
 * Tree node for one named category in a framework-usage view; the category string is stored as the
 * Swing user object, and the node always shows the same folder icon.
 */
package com.obriro.elements.ext.view.dbprovider;

import com.obriro.elements.utils.Icons;
import com.intellij.util.ObjectUtils;

import java.util.Objects;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FrameworkUsageCategoryNode extends DefaultMutableTreeNode implements FrameworkUsageProvider.CategoryNode {
    public FrameworkUsageCategoryNode(@NotNull String category) {
        super();
        setUserObject(category);
    }

    @Override
    public @NotNull String getCategory() {
        // tryCast gives null if the user object is no longer a String, for example after
        // setUserObject with another type, so the getter returns an empty string instead of null.
        String category = ObjectUtils.tryCast(this.getUserObject(), String.class);

        return Objects.requireNonNullElse(category, "");
    }

    @Override
    public @Nullable Icon getIcon() {
        return Icons.FOLDER_ANY;
    }
}
