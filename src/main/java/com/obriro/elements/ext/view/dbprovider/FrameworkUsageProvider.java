/*
 * Defines the contract for contributors that find where a framework uses a database element and
 * group the results as tree nodes. The caller passes a project, the element and a stack role
 * report, and gets back category nodes. Stack nodes carry the PSI element, text and icon shown for
 * each usage.
 */
package com.obriro.elements.ext.view.dbprovider;

import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.util.List;

import javax.swing.Icon;
import javax.swing.tree.MutableTreeNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FrameworkUsageProvider {
    /**
     * Implementations are registered in plugin descriptors under this ID, and callers look them up
     * through EP_NAME.
     */
    ExtensionPointName<FrameworkUsageProvider> EP_NAME = new ExtensionPointName<>("com.obriro.elements.database.frameworkUsageProvider");

    interface StackNode extends MutableTreeNode {
        @Nullable PsiElement getPsiElement();

        @NotNull String getNodeText();
        @Nullable Icon getIcon();
    }

    interface CategoryNode extends MutableTreeNode {
        @NotNull String getCategory();
        @Nullable Icon getIcon();
    }

    /**
     * Only the data source ID is required; a null name leaves that level (database, schema, table
     * or column) unspecified.
     */
    record DatabaseElement(
            @NotNull String dataSourceId,
            @Nullable String databaseName,
            @Nullable String schemaName,
            @Nullable String tableName,
            @Nullable String columnName
    ) { }
    /**
     * Each returned node is mutable, so the caller can insert it into its own tree model.
     */
    @NotNull List<CategoryNode> listUsages(@NotNull Project project, @NotNull DatabaseElement dbElement, @NotNull StackRoleReport stackRoleReport);
}
