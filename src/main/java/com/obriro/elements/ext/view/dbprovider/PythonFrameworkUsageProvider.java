/*
 * Finds the Django models and SQLAlchemy declarative classes that map to a selected database
 * table, and returns one category node per framework that has matches. listUsages acts only when a
 * table is selected without a column. For each framework it takes the elements of that framework's
 * role from the StackRoleReport and keeps those whose name and schema properties match the table,
 * ignoring case. It wraps each kept anchor in a PythonStackNode, which renders a Python class only
 * while the PythonCore plugin is enabled.
 */
package com.obriro.elements.ext.view.dbprovider;

import com.obriro.elements.ext.stack.django.DjangoModel;
import com.obriro.elements.ext.stack.sqlalchemy.DeclarativeBase;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.utils.Formats;
import com.intellij.icons.AllIcons;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.util.SmartList;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;

import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PythonFrameworkUsageProvider implements FrameworkUsageProvider {
    /**
     * The role strings are computed once, when the class loads, by asking each role definition for
     * its role.
     */
    private static final String DJANGO_TABLE_CLASS = new DjangoModel().role();
    private static final String SQLALCHEMY_TABLE_CLASS = new DeclarativeBase().role();

    @Override
    public @NotNull List<CategoryNode> listUsages(@NotNull Project project,
                                                  @NotNull DatabaseElement element,
                                                  @NotNull StackRoleReport report) {
        var result = new SmartList<CategoryNode>();

        // A column selection, or an element with no table name, skips both lookups and yields an
        // empty list.
        if (element.tableName() != null && element.columnName() == null) {
            result.addAll(djangoTable(element, report));
            result.addAll(slqAlchemyTable(element, report));
        }

        return result;
    }

    private List<CategoryNode> djangoTable(DatabaseElement element, StackRoleReport report) {
        return createFrameworkCategoryNode("Django", DJANGO_TABLE_CLASS, element, report);
    }

    private List<CategoryNode> slqAlchemyTable(DatabaseElement element, StackRoleReport report) {
        return createFrameworkCategoryNode("SQLAlchemy", SQLALCHEMY_TABLE_CLASS, element, report);
    }

    private List<CategoryNode> createFrameworkCategoryNode(String group,
                                                           String roleClass,
                                                           DatabaseElement element,
                                                           StackRoleReport stackRoleReport) {
        var node = new FrameworkUsageCategoryNode(group);

        byRole(stackRoleReport, roleClass)
                .stream()
                .filter(se -> matchesTableAndSchema(se, element))
                .forEach(se -> node.add(new PythonStackNode(se.anchor())));

        // A framework with no matching classes contributes nothing, so a table that maps only to a
        // Django model yields just the Django node.
        return node.isLeaf() ? List.of() : List.of(node);
    }

    private boolean matchesTableAndSchema(RoledPsiElement rpe, DatabaseElement element) {
        // The schema property defaults to the element's own schema name, so a class without a
        // schema property always passes the schema test, and table "Users" matches a name property
        // of "users".
        return rpe.property("name").equalsIgnoreCase(element.tableName()) && rpe.property("schema", schemaName(element)).equalsIgnoreCase(schemaName(element));
    }

    private Set<RoledPsiElement> byRole(StackRoleReport stackRoleReport, String role) {
        var result = stackRoleReport.getByRole(role);
        // A null set from the report is treated as having no elements of that role.
        return result != null ? result : Set.of();
    }

    private static String canonical(final PyClass psi) {
        // Runs under a read action because it reads PSI. A class User in models.py gives
        // "models.py.User", and a null class or one outside a PyFile gives an empty string.
        return ReadAction.compute(() -> {
            var result = "";
            if (psi != null) {
                PsiFile container = psi.getContainingFile();
                if (container instanceof PyFile file) result = file.getName() + '.' + psi.getName();
            }
            return result;
        });
    }

    /**
     * A missing schema becomes an empty string so the case-insensitive comparison has a value on
     * both sides.
     */
    private @NotNull String schemaName(@NotNull DatabaseElement element) {
        var result = element.schemaName();
        return result != null ? result : "";
    }

    public static boolean isPythonEnabled() {
        // An unknown plugin id gives null here, and the method then reports Python as disabled.
        var pluginId = PluginId.findId("PythonCore");
        var plugin = pluginId != null ? PluginManager.getInstance().findEnabledPlugin(pluginId) : null;
        return plugin != null;
    }

    static private class PythonStackNode extends FrameworkUsageStackNodeBase {
        PythonStackNode(@Nullable PsiElement psi) {super(psi);}

        @Override
        protected @NotNull String getNodeText(@NotNull PsiElement psi) {
            return ReadAction.compute(() -> {
                // Any element that is not a PyClass, or any element while Python is disabled,
                // renders as empty text.
                if (isPythonEnabled() && psi instanceof PyClass pyClass)
                    return Formats.html(Formats.plain(pyClass.getName()) + " " + Formats.suffix(canonical(pyClass)));
                return "";
            });
        }

        @Override
        protected @Nullable Icon getIcon(@NotNull PsiElement psi) {
            // The class icon is shown under the same condition as the text, and otherwise no icon
            // is shown.
            return isPythonEnabled() && psi instanceof PyClass ? AllIcons.Nodes.Class : null;
        }
    }
}
