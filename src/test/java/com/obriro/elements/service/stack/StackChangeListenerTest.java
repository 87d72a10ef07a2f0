/*
 * Builds small Spring and Django projects with the PSI builders, edits them in write actions, and
 * checks the stack's report, its role lookups, the deltas a StackConsumer receives and the rows of
 * the Frameworks tree. edit runs one change as a write action on the UI thread and then waits for
 * idle, so every assertion sees the stack after that edit. openShop keeps the controller file and
 * class in instance fields that later edits in the same test reuse; JUnit creates a fresh instance
 * per test method by default, so they do not carry over between tests.
 */
package com.obriro.elements.service.stack;

import com.intellij.openapi.application.WriteAction;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.roots.ModifiableRootModel;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.impl.Expr;
import com.intellij.psi.impl.source.JavaPsiBuilder;
import com.intellij.standin.StandInProject;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.impl.PyFileImpl;
import com.jetbrains.python.psi.impl.PyPsiBuilder;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.count.Counting;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.view.ViewService;
import com.obriro.elements.ui.AbstractTree;
import com.obriro.elements.view.WindowDriver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The stack follows edits: a PSI change in one file updates that file's elements (and the views),
 * and a roots change rescans the project.
 */
class StackChangeListenerTest {
    /**
     * The GetMapping role key, used in report lines as file, role and name, and in tree rows as
     * framework > role > name.
     */
    private static final String GET = "SPRING_FRAMEWORK/GetMappingMethodAnnotation";

    private PsiJavaFile controller;
    private PsiClass controllerClass;

    @Test
    void anEditUpdatesTheElementsOfItsFile() {
        StandInProject project = openShop();
        Set<String> before = StandInProjects.report(project);

        // Renaming list to all must replace the list line with an all line under the same role and
        // leave the get line.
        edit(() -> controllerClass.findMethodsByName("list", false)[0].setName("all"));

        Set<String> after = StandInProjects.report(project);
        assertTrue(after.containsAll(Set.of("BookController.java " + GET + " all", "BookController.java " + GET + " get")));
        assertTrue(after.stream().noneMatch(l -> l.endsWith(" list")));
        // Book.java's report lines, compared as sets before and after, show that the edit touched
        // only its own file.
        assertEquals(lines(before, "Book.java"), lines(after, "Book.java"));
        assertTrue(frameworks(project).contains("Spring Framework > " + GET + " > all"));

        // A class added into the file is stacked at once with its annotated method, and the tree's
        // rows follow.
        PsiClass orders = JavaPsiBuilder.file(project, "shop").clazz("OrderController", c -> c.annotation("RestController")
                .method("String", "create", m -> m.annotation("PostMapping", "\"/orders\"").returns(Expr.str("")))).build()
                .getClasses()[0];
        edit(orders::delete);
        edit(() -> controller.add(orders));
        assertTrue(StandInProjects.report(project).containsAll(Set.of(
                "BookController.java SPRING_FRAMEWORK/RestControllerClassAnnotation OrderController",
                "BookController.java SPRING_FRAMEWORK/PostMappingMethodAnnotation create")));
        // The expected rows are in alphabetical order within each level, so OrderController
        // follows BookController under the RestController role.
        assertEquals(List.of("Spring Framework", "Spring Framework > " + GET, "Spring Framework > " + GET + " > all",
                "Spring Framework > " + GET + " > get", "Spring Framework > SPRING_FRAMEWORK/PostMappingMethodAnnotation",
                "Spring Framework > SPRING_FRAMEWORK/PostMappingMethodAnnotation > create",
                "Spring Framework > SPRING_FRAMEWORK/RestControllerClassAnnotation",
                "Spring Framework > SPRING_FRAMEWORK/RestControllerClassAnnotation > BookController",
                "Spring Framework > SPRING_FRAMEWORK/RestControllerClassAnnotation > OrderController"),
                frameworks(project).stream().filter(r -> r.startsWith("Spring")).toList());
    }

    @Test
    void aRootsChangeRescansTheProject() {
        StandInProject project = StandInProjects.open((p, root) -> {
            PyPsiBuilder.module(p, "django.db.models.base").clazz("Model", List.of(), c -> c.text("pass")).buildLibrary();
            PyPsiBuilder.module(p, "django.db.models").fromImport("django.db.models.base", "Model").buildLibrary();
            PyPsiBuilder.module(p, "django.db").fromImport("django.db", "models").buildLibrary();
            // Kept goes under app and Generated under gen; both are found until gen is excluded.
            for (String name : List.of("Kept", "Generated")) {
                PyPsiBuilder.module(p, null).fromImport("django.db", "models")
                        .clazz(name, List.of("models.Model"), c -> c.text("pass"))
                        .write(new File(root, name.equals("Kept") ? "app/kept.py" : "gen/generated.py"));
            }
        });
        assertEquals(List.of("Generated", "Kept"), names(project, "PYTHON_DJANGO/DjangoModel"));
        // Four rows before the change: the framework, the role and the two models, against the
        // three rows left afterwards.
        assertEquals(4, frameworks(project).size());

        // The exclusion is made on a modifiable model and committed in a write action on the UI
        // thread; that commit is the roots change that must start a rescan.
        ModifiableRootModel model = ModuleRootManager.getInstance(ModuleManager.getInstance(project).getModules()[0])
                .getModifiableModel();
        model.getContentEntries()[0].addExcludeFolder(
                LocalFileSystem.getInstance().findFileByPath(project.getBasePath() + "/gen"));
        WindowDriver.ui(() -> WriteAction.run(model::commit));
        // idle waits for the rescan to end; status DONE below confirms it finished.
        StandInProjects.idle();

        assertEquals(StackStatus.DONE, StackService.getInstance(project).status());
        assertEquals(List.of("Kept"), names(project, "PYTHON_DJANGO/DjangoModel"));
        assertEquals(List.of("Django", "Django > PYTHON_DJANGO/DjangoModel", "Django > PYTHON_DJANGO/DjangoModel > Kept"),
                frameworks(project));
    }

    /**
     * A rename updates the element, an added or deleted method is inserted or removed, role counts
     * follow, a role or framework left empty leaves the tree, and a deleted file takes its elements.
     */
    @Test
    void anEditsDeltaTellsRemovedUpdatedAndInsertedElementsAndTheTreeFollows() {
        StandInProject project = openShop();
        List<String> deltas = new ArrayList<>();
        // Each delta is recorded as three sorted name lists, removed, updated and inserted: the
        // rename, for example, gives [list] [all] [all].
        StackService.getInstance(project).addSourceConsumer(new StackConsumer() {
            @Override
            public void stacked(StackRoleReport report) {
            }

            @Override
            public void stacked(Set<RoledPsiElement> removed, Set<RoledPsiElement> updated,
                                Set<RoledPsiElement> inserted) {
                Function<Set<RoledPsiElement>, String> names =
                        s -> s.stream().map(RoledPsiElement::name).sorted().toList().toString();
                deltas.add(names.apply(removed) + " " + names.apply(updated) + " " + names.apply(inserted));
            }
        });
        // The stack element behind the GET role; its counting result is the number of elements
        // with that role, 2 for list and get.
        StackElement getMapping = StackService.getInstance(project).stack().getByRole(GET).iterator().next().stack();
        assertEquals(2, Counting.getCountingResult(getMapping));

        edit(() -> controllerClass.findMethodsByName("list", false)[0].setName("all"));
        // create carries GetMapping, so adding it raises the count from 2 to 3.
        PsiMethod create = JavaPsiBuilder.file(project, "shop").clazz("X", c -> c
                .method("String", "create", m -> m.annotation("GetMapping", "\"/new\"").returns(Expr.str("")))).build()
                .getClasses()[0].getMethods()[0];
        // taken out of a file built apart, as a fragment to add
        edit(create::delete);
        // Placed after get inside BookController, which gives the delta [] [] [create].
        edit(() -> controllerClass.addAfter(create, controllerClass.findMethodsByName("get", false)[0]));
        assertEquals(3, Counting.getCountingResult(getMapping));
        // Deleting get gives [get] [] [] and brings the count back to 2.
        edit(() -> controllerClass.findMethodsByName("get", false)[0].delete());
        // Four edits but three deltas: deleting create from its separate file adds no entry.
        assertEquals(List.of("[list] [all] [all]", "[] [] [create]", "[get] [] []"), deltas);
        assertEquals(2, Counting.getCountingResult(getMapping));

        // With all and create gone the GET role is empty and leaves the tree; only the
        // RestController role with BookController remains under Spring Framework.
        edit(() -> controllerClass.findMethodsByName("all", false)[0].delete());
        edit(() -> controllerClass.findMethodsByName("create", false)[0].delete());
        assertEquals(List.of("Spring Framework", "Spring Framework > SPRING_FRAMEWORK/RestControllerClassAnnotation",
                "Spring Framework > SPRING_FRAMEWORK/RestControllerClassAnnotation > BookController"),
                frameworks(project).stream().filter(r -> r.startsWith("Spring")).toList());

        edit(() -> PsiManager.getInstance(project).removeFile(controller));
        // The file still held three elements named BookController, all removed together, and
        // Spring Framework leaves the tree, so only the JPA framework from Book.java stays at the
        // top level.
        assertEquals("[BookController, BookController, BookController] [] []", deltas.get(deltas.size() - 1));
        assertEquals(List.of("Java Persistence API (JSR 338)"),
                frameworks(project).stream().filter(r -> !r.contains(" > ")).toList());
    }

    /** An edit that touches no element, a removed import, leaves the next edit in a Python file to Python's rules. */
    @Test
    void anEditOfNoElementLeavesTheNextFileToItsOwnLanguage() {
        // A one-element array lets the setup lambda hand the written file back out.
        PyFileImpl[] models = new PyFileImpl[1];
        StandInProject project = StandInProjects.open((p, root) -> {
            controller = JavaPsiBuilder.file(p, "shop").imports("org.springframework.web.bind.annotation.RestController")
                    .clazz("BookController", c -> c.annotation("RestController"))
                    .write(new File(root, "shop/BookController.java"));
            PyPsiBuilder.module(p, "django.db.models.base").clazz("Model", List.of(), c -> c.text("pass")).buildLibrary();
            PyPsiBuilder.module(p, "django.db.models").fromImport("django.db.models.base", "Model").buildLibrary();
            PyPsiBuilder.module(p, "django.db").fromImport("django.db", "models").buildLibrary();
            models[0] = PyPsiBuilder.module(p, null).fromImport("django.db", "models")
                    .clazz("Author", List.of("models.Model"), c -> c.text("pass")).write(new File(root, "app/models.py"));
        });
        // Book is built in a separate module and moved into models.py below.
        PyClass book = PyPsiBuilder.module(project, null).clazz("Book", List.of("models.Model"), c -> c.text("pass"))
                .build().getTopLevelClasses().get(0);

        // The import removal runs first, so the following Python edits come right after a Java
        // edit that touched no element.
        edit(() -> controller.getImportList().getImportStatements()[0].delete());
        edit(book::delete);
        edit(() -> models[0].add(book));
        // Book must count as a Django model in models.py, next to Author.
        assertEquals(List.of("Author", "Book"), names(project, "PYTHON_DJANGO/DjangoModel"));
    }

    private StandInProject openShop() {
        return StandInProjects.open((p, root) -> {
            controller = JavaPsiBuilder.file(p, "shop")
                    .imports("org.springframework.web.bind.annotation.RestController",
                            "org.springframework.web.bind.annotation.GetMapping",
                            "org.springframework.web.bind.annotation.PostMapping")
                    .clazz("BookController", c -> c.annotation("RestController")
                            .method("String", "list", m -> m.annotation("GetMapping", "\"/books\"").returns(Expr.str("[]")))
                            .method("String", "get", m -> m.annotation("GetMapping", "\"/book\"").returns(Expr.str("{}"))))
                    .write(new File(root, "shop/BookController.java"));
            // Kept so that edits can find methods by name without looking the class up again.
            controllerClass = controller.getClasses()[0];
            JavaPsiBuilder.file(p, "shop").imports("javax.persistence.Entity", "javax.persistence.Id")
                    .clazz("Book", c -> c.annotation("Entity").field("Long", "id", f -> f.annotation("Id")))
                    .write(new File(root, "shop/Book.java"));
        });
    }

    /** One edit, as one write action on the UI thread, and the stack's update after it. */
    private static void edit(Runnable change) {
        // WriteAction.run takes a runnable that may throw, hence the change::run adapter.
        WindowDriver.ui(() -> WriteAction.run(change::run));
        // Returns only after the stack has processed the edit, so callers can assert at once.
        StandInProjects.idle();
    }

    /** Every row of the Frameworks tree, expanded. */
    private static List<String> frameworks(StandInProject project) {
        AbstractTree panel = (AbstractTree) ViewService.getInstance(project).getFrameworkPanel();
        // Expanding first makes every row visible, and rows lists them as parent > child paths.
        WindowDriver.ui(panel::expandAll);
        return WindowDriver.rows(panel.tree());
    }

    private static Set<String> lines(Set<String> report, String file) {
        // The trailing space ends the file name, so a file whose name merely starts with it is not
        // matched.
        return report.stream().filter(l -> l.startsWith(file + " ")).collect(Collectors.toSet());
    }

    private static List<String> names(StandInProject project, String role) {
        // Sorted so that assertions do not depend on the stack's order.
        return StackService.getInstance(project).stack().getByRole(role).stream().map(RoledPsiElement::name).sorted().toList();
    }
}
