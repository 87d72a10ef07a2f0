/*
 * Finds Java code that maps a given database table or column through JPA, Jakarta Persistence,
 * Spring Data or Hibernate annotations, and groups the matches under one category node per
 * framework. listUsages picks table lookups or column lookups from which names the element
 * carries. Each lookup pulls annotated elements by role from the StackRoleReport, keeps those
 * whose name and schema match case-insensitively, and wraps each anchor in a JavaStackNode. Column
 * checks also look up the table annotation on the enclosing class through the same report.
 * JavaStackNode shows classes, methods and fields as HTML text with the owning class's qualified
 * name, plus a matching icon.
 */
package com.obriro.elements.ext.view.dbprovider;

import com.obriro.elements.ext.stack.jpa.ColumnFieldAnnotation;
import com.obriro.elements.ext.stack.jpa.ColumnMethodAnnotation;
import com.obriro.elements.ext.stack.jpa.JoinColumnFieldAnnotation;
import com.obriro.elements.ext.stack.jpa.JoinColumnMethodAnnotation;
import com.obriro.elements.ext.stack.jpa.TableClassAnnotation;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.utils.Formats;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiMethod;
import com.intellij.util.SmartList;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JavaFrameworkUsageProvider
    implements FrameworkUsageProvider {

  /**
   * Role keys are computed once, when the class loads, by asking each annotation descriptor for
   * its role. These strings are the keys passed to report.getByRole and report.getByAnchor.
   */
  private static final String JPA_COLUMN_FIELD = new ColumnFieldAnnotation().role();

  private static final String JPA_JOIN_COLUMN_FIELD = new JoinColumnFieldAnnotation().role();

  private static final String JPA_COLUMN_METHOD = new ColumnMethodAnnotation().role();

  private static final String JPA_JOIN_COLUMN_METHOD = new JoinColumnMethodAnnotation().role();

  private static final String JPA_TABLE_CLASS = new TableClassAnnotation().role();

  /**
   * The Jakarta descriptors share simple names with the JPA ones imported above, so they are
   * written fully qualified.
   */
  private static final String JAKARTAPA_COLUMN_FIELD = new com.obriro.elements.ext.stack.jakartapa.ColumnFieldAnnotation().role();

  private static final String JAKARTAPA_JOIN_COLUMN_FIELD = new com.obriro.elements.ext.stack.jakartapa.JoinColumnFieldAnnotation().role();

  private static final String JAKARTAPA_COLUMN_METHOD = new com.obriro.elements.ext.stack.jakartapa.ColumnMethodAnnotation().role();

  private static final String JAKARTAPA_JOIN_COLUMN_METHOD = new com.obriro.elements.ext.stack.jakartapa.JoinColumnMethodAnnotation().role();

  private static final String JAKARTAPA_TABLE_CLASS = new com.obriro.elements.ext.stack.jakartapa.TableClassAnnotation().role();

  /**
   * Spring Data has column roles only for fields and methods, with no join-column role, so
   * springColumn queries two roles where the JPA variants query four.
   */
  private static final String SPRING_COLUMN_FIELD = new com.obriro.elements.ext.stack.spring.data.ColumnFieldAnnotation().role();

  private static final String SPRING_COLUMN_METHOD = new com.obriro.elements.ext.stack.spring.data.ColumnMethodAnnotation().role();

  private static final String SPRING_TABLE_CLASS = new com.obriro.elements.ext.stack.spring.data.TableClassAnnotation().role();

  /**
   * Hibernate contributes only a table role, so listUsages asks it for table matches but never for
   * column matches.
   */
  private static final String HIBERNATE_TABLE_CLASS = new com.obriro.elements.ext.stack.hibernate.TableClassAnnotation().role();

  /**
   * The two branches exclude each other: a table with no column runs the table lookups, and a
   * table with a column runs the column lookups. An element with no table name returns an empty
   * list. Categories are added in the order the lookups are called.
   */
  @Override
  public @NotNull List<CategoryNode> listUsages(@NotNull final Project project, @NotNull final DatabaseElement element,
      @NotNull final StackRoleReport report) {
    final SmartList<CategoryNode> result = new SmartList<>();

    if (element.tableName() != null && element.columnName() == null) {
      result.addAll(jpaTable(element, report));
      result.addAll(jakartpaTable(element, report));
      result.addAll(springTable(element, report));
      result.addAll(hibernateTable(element, report));
    }

    if (element.tableName() != null && element.columnName() != null) {
      result.addAll(jpaColumn(element, report));
      result.addAll(jakartapaColumn(element, report));
      result.addAll(springColumn(element, report));
    }

    return result;
  }

  /**
   * Matches Hibernate table annotations on their "name" property. For schema, the element's schema
   * ("" when null) is passed as the fallback value, so the comparison is against that same string.
   */
  private List<CategoryNode> hibernateTable(final DatabaseElement element, final StackRoleReport report) {
    final FrameworkUsageCategoryNode hibernate = new FrameworkUsageCategoryNode("Hibernate");

    this.byRole(report, HIBERNATE_TABLE_CLASS)
        .stream()
        .filter(se -> se.property("name").equalsIgnoreCase(element.tableName())
            && se.property("schema", this.schemaName(element)).equalsIgnoreCase(this.schemaName(element)))
        .forEach(se -> hibernate.add(new JavaStackNode(se.anchor())));

    // The category is a leaf only when no anchor was added, so frameworks without a match produce
    // no empty node.
    return !hibernate.isLeaf() ? List.of(hibernate) : List.of();
  }

  private List<CategoryNode> springTable(final DatabaseElement element, final StackRoleReport report) {
    final FrameworkUsageCategoryNode spring = new FrameworkUsageCategoryNode("Spring Data");

    this.byRole(report, SPRING_TABLE_CLASS)
        .stream()
        .filter(se -> se.property("value").equalsIgnoreCase(element.tableName())
            && se.property("schema", this.schemaName(element)).equalsIgnoreCase(this.schemaName(element)))
        .forEach(se -> spring.add(new JavaStackNode(se.anchor())));

    return !spring.isLeaf() ? List.of(spring) : List.of();
  }

  private List<CategoryNode> springColumn(final DatabaseElement element, final StackRoleReport report) {
    final FrameworkUsageCategoryNode spring = new FrameworkUsageCategoryNode("Spring Data");

    // Field and method annotations go through the same predicate, with field matches added to the
    // category first.
    this.byRole(report, SPRING_COLUMN_FIELD)
        .stream()
        .filter(rpe -> this.acceptSpringColumn(rpe, element, report))
        .forEach(se -> spring.add(new JavaStackNode(se.anchor())));

    this.byRole(report, SPRING_COLUMN_METHOD)
        .stream()
        .filter(rpe -> this.acceptSpringColumn(rpe, element, report))
        .forEach(se -> spring.add(new JavaStackNode(se.anchor())));

    return !spring.isLeaf() ? List.of(spring) : List.of();
  }

  /**
   * Rejects the annotation early unless its "value" equals the column name. It then casts the
   * anchor's parent to PsiClass, so it assumes the annotated field or method sits directly in a
   * class.
   */
  private boolean acceptSpringColumn(final RoledPsiElement roledPsiElement, final DatabaseElement dbElement,
      final StackRoleReport report) {
    if (!roledPsiElement.property("value").equalsIgnoreCase(dbElement.columnName()))
      return false;

    final PsiClass pc = (PsiClass) roledPsiElement.anchor().getParent();
    // The table annotation is looked up on the enclosing class, not the whole report. This means a
    // column only counts when its own class maps the requested table.
    final RoledPsiElement rpe = report.getByAnchor(pc, SPRING_TABLE_CLASS);

    // a class without a table annotation accepts the column as is
    return rpe == null
        || rpe.property("schema", this.schemaName(dbElement)).equalsIgnoreCase(this.schemaName(dbElement))
            && rpe.property("value").equalsIgnoreCase(dbElement.tableName());
  }

  /**
   * Mirrors jpaTable but reads the Jakarta table role and uses a separate category label. A class
   * may therefore appear under both categories if it carries both kinds of annotation.
   */
  private List<CategoryNode> jakartpaTable(final DatabaseElement element, final StackRoleReport report) {
    final FrameworkUsageCategoryNode jpa = new FrameworkUsageCategoryNode("Jakarta Persistence API");

    this.byRole(report, JAKARTAPA_TABLE_CLASS)
        .stream()
        .filter(se -> se.property("name").equalsIgnoreCase(element.tableName())
            && se.property("schema", this.schemaName(element)).equalsIgnoreCase(this.schemaName(element)))
        .forEach(se -> jpa.add(new JavaStackNode(se.anchor())));

    return !jpa.isLeaf() ? List.of(jpa) : List.of();
  }

  private List<CategoryNode> jakartapaColumn(final DatabaseElement element, final StackRoleReport report) {
    final FrameworkUsageCategoryNode jpa = new FrameworkUsageCategoryNode("Jakarta Persistence API");

    // Plain columns and join columns, on fields and then on methods, share one predicate. Child
    // order in the category follows these four queries.
    this.byRole(report, JAKARTAPA_COLUMN_FIELD)
        .stream()
        .filter(rpe -> this.acceptJakartapaColumn(rpe, element, report))
        .forEach(se -> jpa.add(new JavaStackNode(se.anchor())));

    this.byRole(report, JAKARTAPA_JOIN_COLUMN_FIELD)
        .stream()
        .filter(rpe -> this.acceptJakartapaColumn(rpe, element, report))
        .forEach(se -> jpa.add(new JavaStackNode(se.anchor())));

    this.byRole(report, JAKARTAPA_COLUMN_METHOD)
        .stream()
        .filter(rpe -> this.acceptJakartapaColumn(rpe, element, report))
        .forEach(se -> jpa.add(new JavaStackNode(se.anchor())));

    this.byRole(report, JAKARTAPA_JOIN_COLUMN_METHOD)
        .stream()
        .filter(rpe -> this.acceptJakartapaColumn(rpe, element, report))
        .forEach(se -> jpa.add(new JavaStackNode(se.anchor())));

    return !jpa.isLeaf() ? List.of(jpa) : List.of();
  }

  /**
   * Both column and join-column annotations carry the column under "name", which is why one
   * predicate serves all four Jakarta roles.
   */
  private boolean acceptJakartapaColumn(final RoledPsiElement roledPsiElement, final DatabaseElement dbElement,
      final StackRoleReport report) {
    if (!roledPsiElement.property("name").equalsIgnoreCase(dbElement.columnName()))
      return false;

    final PsiClass pc = (PsiClass) roledPsiElement.anchor().getParent();
    final RoledPsiElement rpe = report.getByAnchor(pc, JAKARTAPA_TABLE_CLASS);

    // && binds tighter than ||, so this reads: no table annotation, or both schema and table name
    // match. For example, column "id" in a class mapped to table "users" with no schema matches
    // users.id when the element's schema is null, because both sides resolve to "".
    return rpe == null
        || rpe.property("schema", this.schemaName(dbElement)).equalsIgnoreCase(this.schemaName(dbElement))
            && rpe.property("name").equalsIgnoreCase(dbElement.tableName());
  }

  private List<CategoryNode> jpaTable(final DatabaseElement element, final StackRoleReport report) {
    final FrameworkUsageCategoryNode jpa = new FrameworkUsageCategoryNode("Java Persistence API (JSR 338)");

    this.byRole(report, JPA_TABLE_CLASS)
        .stream()
        .filter(se -> se.property("name").equalsIgnoreCase(element.tableName())
            && se.property("schema", this.schemaName(element)).equalsIgnoreCase(this.schemaName(element)))
        .forEach(se -> jpa.add(new JavaStackNode(se.anchor())));

    return !jpa.isLeaf() ? List.of(jpa) : List.of();
  }

  /**
   * Same four-role structure as jakartapaColumn, with the JPA role keys.
   */
  private List<CategoryNode> jpaColumn(DatabaseElement element, StackRoleReport report) {
    final FrameworkUsageCategoryNode jpa = new FrameworkUsageCategoryNode("Java Persistence API (JSR 338)");

    this.byRole(report, JPA_COLUMN_FIELD)
        .stream()
        .filter(rpe -> this.acceptJpaColumn(rpe, element, report))
        .forEach(se -> jpa.add(new JavaStackNode(se.anchor())));

    this.byRole(report, JPA_JOIN_COLUMN_FIELD)
        .stream()
        .filter(rpe -> this.acceptJpaColumn(rpe, element, report))
        .forEach(se -> jpa.add(new JavaStackNode(se.anchor())));

    this.byRole(report, JPA_COLUMN_METHOD)
        .stream()
        .filter(rpe -> this.acceptJpaColumn(rpe, element, report))
        .forEach(se -> jpa.add(new JavaStackNode(se.anchor())));

    this.byRole(report, JPA_JOIN_COLUMN_METHOD)
        .stream()
        .filter(rpe -> this.acceptJpaColumn(rpe, element, report))
        .forEach(se -> jpa.add(new JavaStackNode(se.anchor())));

    return !jpa.isLeaf() ? List.of(jpa) : List.of();
  }

  private boolean acceptJpaColumn(final RoledPsiElement roledPsiElement, final DatabaseElement dbElement,
      final StackRoleReport report) {
    if (!roledPsiElement.property("name").equalsIgnoreCase(dbElement.columnName()))
      return false;

    final PsiClass pc = (PsiClass) roledPsiElement.anchor().getParent();
    // Only the JPA table role is consulted. A JPA column inside a class that has only a Jakarta
    // table annotation is therefore treated as having no table and is accepted for any table name.
    final RoledPsiElement rpe = report.getByAnchor(pc, JPA_TABLE_CLASS);

    return rpe == null
        || rpe.property("schema", this.schemaName(dbElement)).equalsIgnoreCase(this.schemaName(dbElement))
            && rpe.property("name").equalsIgnoreCase(dbElement.tableName());
  }

  /**
   * Turns a null result from the report into an empty set, so the stream chains above need no null
   * checks.
   */
  private Set<RoledPsiElement> byRole(final StackRoleReport report, final String role) {
    final Set<RoledPsiElement> es = report.getByRole(role);

    return es != null ? es : Set.of();
  }

  /**
   * Reads PSI inside a read action. Returns "" for a null class or a class outside a Java file.
   * When the qualified name is null, it joins package and simple name instead: package "com.acme"
   * and class "Order" give "com.acme.Order".
   */
  private static String canonical(PsiClass psiClass) {
    return ReadAction.compute(() -> {
      String name = "";

      if (psiClass != null) {
        final PsiFile file = psiClass.getContainingFile();

        if (file instanceof PsiJavaFile) {
          String qualified = psiClass.getQualifiedName();
          name = qualified != null
              ? qualified
              : ((PsiJavaFile) file).getPackageName() + "." + psiClass.getName();
        }
      }

      return name;
    });
  }

  /**
   * A null schema becomes "", so schema comparisons call equalsIgnoreCase on a string rather than
   * passing null.
   */
  private @NotNull String schemaName(@NotNull final DatabaseElement element) {
    return Objects.requireNonNullElse(element.schemaName(), "");
  }

  /**
   * Tree node for one matched anchor. The base class receives the element, and the two overrides
   * supply its label and icon.
   */
  private static class JavaStackNode
      extends FrameworkUsageStackNodeBase {

    JavaStackNode(@Nullable PsiElement psiElement) {
      super(psiElement);
    }

    @Override
    @NotNull
    protected String getNodeText(@NotNull final PsiElement psiElement) {
      // PSI names are read under a read action. Methods and fields cast their parent to PsiClass
      // to get the qualified-name suffix, and any other element kind gets an empty label.
      return ReadAction.<String>compute(() -> {
        if (psiElement instanceof PsiClass) {
          PsiClass psiClass = (PsiClass) psiElement;
          // For a class Order in com.acme, the plain part is "Order" and the suffix part is built
          // from "com.acme.Order", then both are wrapped by Formats.html.
          return Formats.html(Formats.plain(psiClass.getName()) + " " + Formats.suffix(canonical(psiClass)));
        }

        if (psiElement instanceof PsiMethod) {
          PsiMethod psiMethod = (PsiMethod) psiElement;
          PsiClass psiClass = (PsiClass) psiMethod.getParent();

          return Formats.html(Formats.plain(psiMethod.getName()) + " " + Formats.suffix(canonical(psiClass)));
        }

        if (psiElement instanceof PsiField) {
          PsiField psiField = (PsiField) psiElement;
          PsiClass psiClass = (PsiClass) psiField.getParent();

          return Formats.html(Formats.plain(psiField.getName()) + " " + Formats.suffix(canonical(psiClass)));
        }

        return "";
      });
    }

    @Override
    @Nullable
    protected Icon getIcon(@NotNull final PsiElement psiElement) {
      // Only instanceof checks happen here, with no PSI reads, so no read action is used. Element
      // kinds other than class, method and field get no icon.
      if (psiElement instanceof PsiClass) {
        return AllIcons.Nodes.Class;
      }

      if (psiElement instanceof PsiMethod) {
        return AllIcons.Nodes.Method;
      }

      if (psiElement instanceof PsiField) {
        return AllIcons.Nodes.Field;
      }

      return null;
    }

  }

}
