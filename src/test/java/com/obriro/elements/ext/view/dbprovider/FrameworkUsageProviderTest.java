/*
 * Builds the example project plus two JPA entities and a Django model whose Meta sets db_table to
 * "sales.orders". It then asks every registered frameworkUsageProvider for the usages of several
 * DatabaseElement values. The results are flattened into sorted "category: node" lines, so one
 * list comparison covers all providers. The cases show that table names match regardless of case,
 * that a column narrows the result to a field, that the schema part of db_table must match, and
 * that a missing table yields nothing.
 */
package com.obriro.elements.ext.view.dbprovider;

import com.intellij.psi.impl.Expr;
import com.intellij.psi.impl.source.JavaPsiBuilder;
import com.intellij.standin.StandInProject;
import com.jetbrains.python.psi.impl.PyPsiBuilder;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.example.ElementsExample;
import com.obriro.elements.ext.view.dbprovider.FrameworkUsageProvider.DatabaseElement;
import com.obriro.elements.service.stack.StackService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The frameworkUsageProvider extensions give, for a database table or column, the entity classes
 * and fields mapped to it, grouped by framework.
 */
class FrameworkUsageProviderTest {

    @Test
    void tableAndColumnGiveTheMappedClassesAndFields() {
        StandInProject project = StandInProjects.open((p, root) -> {
            ElementsExample.buildProject(p, root);
            entity(p, root, "Novel", "books");
            entity(p, root, "Film", "films");
            PyPsiBuilder.module(p, null).fromImport("django.db", "models")
                    .clazz("Order", List.of("models.Model"), c -> c
                            .clazz("Meta", List.of(), m -> m.assign("db_table", Expr.str("sales.orders"))))
                    .write(new File(root, "orders.py"));
        });

        // "BOOKS" finds the entity mapped to "books" despite the different case. Film, mapped to
        // "films", is left out.
        assertEquals(List.of("Java Persistence API (JSR 338): Novel shop.data.Novel"),
                usages(project, new DatabaseElement("db", null, null, "BOOKS", null)));
        // Both entities have a title column, but the table narrows the answer to Novel's field.
        assertEquals(List.of("Java Persistence API (JSR 338): title shop.data.Novel"),
                usages(project, new DatabaseElement("db", null, null, "books", "title")));
        // Author comes from the models.py of the example project.
        assertEquals(List.of("Django: Author models.py.Author"),
                usages(project, new DatabaseElement("db", null, null, "author", null)));
        // Meta.db_table "sales.orders" is table orders of schema sales.
        assertEquals(List.of("Django: Order orders.py.Order"),
                usages(project, new DatabaseElement("db", null, "sales", "orders", null)));
        // With no schema given, "orders" does not match a model whose db_table is "sales.orders".
        assertEquals(List.of(), usages(project, new DatabaseElement("db", null, null, "orders", null)));
        // With no table there is nothing to map.
        assertEquals(List.of(), usages(project, new DatabaseElement("db", null, null, null, "title")));
    }

    private static void entity(StandInProject p, File root, String name, String table) {
        JavaPsiBuilder.file(p, "shop.data")
                .imports("javax.persistence.Entity", "javax.persistence.Table", "javax.persistence.Column")
                .clazz(name, c -> c.annotation("Entity").annotation("Table", "name = \"" + table + "\"")
                        .field("String", "title", f -> f.annotation("Column", "name = \"title\"")))
                .write(new File(root, "shop/data/" + name + ".java"));
    }

    /** "category: node" for every node every registered provider gives, tags taken out. */
    private static List<String> usages(StandInProject project, DatabaseElement element) {
        List<String> lines = new ArrayList<>();
        // Providers are visited in registration order, but the final sort makes the result
        // independent of that order.
        for (FrameworkUsageProvider provider : FrameworkUsageProvider.EP_NAME.getExtensionList()) {
            for (FrameworkUsageProvider.CategoryNode category : provider.listUsages(project, element,
                    StackService.getInstance(project).stack())) {
                for (int i = 0; i < category.getChildCount(); i++) {
                    // Every child of a category is expected to be a StackNode, and the cast fails
                    // otherwise.
                    String text = ((FrameworkUsageProvider.StackNode) category.getChildAt(i)).getNodeText();
                    // The regular expression removes every <...> tag from the node text.
                    lines.add(category.getCategory() + ": " + text.replaceAll("<[^>]+>", ""));
                }
            }
        }
        // Sorting makes the expected lists independent of provider and node order.
        Collections.sort(lines);
        return lines;
    }
}
