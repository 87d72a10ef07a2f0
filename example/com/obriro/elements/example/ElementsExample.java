/*
 * Runs the plug-in on a small generated project from start to end. main starts a StandInIde and
 * opens a new temporary directory as a project, giving buildProject as the callback that fills it.
 * It then waits for the background scan to finish, prints every element StackService found and
 * shows the tool windows. The project and its root directory are the only shared state. The steps
 * must run in this order: build, scan, wait, read, display.
 */
package com.obriro.elements.example;

import com.intellij.psi.impl.Expr;
import com.intellij.psi.impl.source.JavaPsiBuilder;
import com.intellij.standin.StandInIde;
import com.intellij.standin.StandInProject;
import com.jetbrains.python.psi.impl.PyPsiBuilder;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackService;
import com.obriro.javascript.psi.js.impl.JsPsiBuilder;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.kotlin.psi.KtPsiBuilder;

/**
 * The start: opens a small project through the IntelliJ stand-in, lets the plug-in start as the IDE
 * would, prints the stack report and shows the plug-in's tool windows.
 */
public class ElementsExample {

    public static void main(String[] args) throws Exception {
        // A fresh empty directory for each run, so files left by an earlier run never get into the
        // scan.
        File root = Files.createTempDirectory("shop").toFile();
        StandInIde ide = StandInIde.start();
        // The lambda passes the same root to buildProject, so every file is written inside the
        // directory being opened.
        StandInProject project = ide.openProject(root, p -> buildProject(p, root));

        // The scan runs in the background; the IDE is idle once it is done.
        ide.getApplication().waitForIdle();
        // The service is read only after waitForIdle, so the report comes from the finished scan
        // and not from a partial stack.
        StackService stacks = StackService.getInstance(project);

        System.out.println("Stack report (" + stacks.status() + "):");
        // Elements are sorted by file name, then by role, so the output order is stable; two
        // elements in BookController.java, for example, are ordered by their role strings. The
        // explicit RoledPsiElement type on the lambda lets Java infer the comparator's type before
        // thenComparing is chained.
        stacks.stack().elements().stream()
                .sorted(Comparator.comparing((RoledPsiElement e) -> e.psi().getContainingFile().getName())
                        .thenComparing(RoledPsiElement::role))
                .forEach(e -> System.out.println("  " + e.psi().getContainingFile().getName() + "  " + e.role() + "  " + e.name()));

        // With no display the windows cannot be shown, so they are only built, and the process
        // ends with status 0.
        if (GraphicsEnvironment.isHeadless()) {
            ide.buildToolWindows(project);
            System.exit(0);
        }
        ide.showToolWindows(project);
    }

    /** The PSI of a Java, a Kotlin, a Python and a JavaScript file, and the Python libraries they use. */
    public static void buildProject(StandInProject project, File root) {
        // Each builder sets the package and imports, declares the class, and writes it to a path
        // that mirrors the package.
        JavaPsiBuilder.file(project, "shop.web")
                .imports("org.springframework.web.bind.annotation.RestController",
                        "org.springframework.web.bind.annotation.GetMapping")
                .clazz("BookController", c -> c.annotation("RestController")
                        .field("BookRepository", "books")
                        .method("String", "list", m -> m.annotation("GetMapping", "\"/books\"")
                                .returns(Expr.call("books.toString"))))
                .write(new File(root, "shop/web/BookController.java"));
        JavaPsiBuilder.file(project, "shop.data")
                .imports("javax.persistence.Entity", "javax.persistence.Id")
                .clazz("Book", c -> c.annotation("Entity")
                        .field("Long", "id", f -> f.annotation("Id"))
                        .field("String", "title"))
                .write(new File(root, "shop/data/Book.java"));
        KtPsiBuilder.file(project, "shop.service")
                .imports("org.springframework.stereotype.Service")
                .clazz("PriceService", c -> c.annotation("Service")
                        .function("price", "Int", f -> f.param("id", "Long").returns(Expr.num("42"))))
                .write(new File(root, "shop/service/PriceService.kt"));

        // What the project's Python environment has installed.
        PyPsiBuilder.module(project, "flask.sansio.scaffold")
                .clazz("Scaffold", List.of(), c -> c.function("route", List.of("self", "rule"), f -> f.text("pass")))
                .buildLibrary();
        // These modules are made with buildLibrary and not written under root. flask.app
        // subclasses Scaffold, and flask re-exports Flask through ".app", so flask.Flask leads
        // through two modules to route.
        PyPsiBuilder.module(project, "flask.app").fromImport("flask.sansio.scaffold", "Scaffold")
                .clazz("Flask", List.of("Scaffold"), c -> c.text("pass")).buildLibrary();
        PyPsiBuilder.module(project, "flask").fromImport(".app", "Flask").buildLibrary();
        PyPsiBuilder.module(project, "django.db.models.base").clazz("Model", List.of(), c -> c.text("pass")).buildLibrary();
        PyPsiBuilder.module(project, "django.db.models.fields").clazz("CharField", List.of(), c -> c.text("pass")).buildLibrary();
        // The Django chain works the same way: django.db.models gathers Model and CharField from
        // their own modules, and django.db imports models from itself.
        PyPsiBuilder.module(project, "django.db.models")
                .fromImport("django.db.models.base", "Model").fromImport("django.db.models.fields", "CharField").buildLibrary();
        PyPsiBuilder.module(project, "django.db").fromImport("django.db", "models").buildLibrary();

        // A null module name together with write makes this a project file rather than a library.
        PyPsiBuilder.module(project, null).fromImport("flask", "Flask")
                .assign("app", Expr.call("Flask", Expr.ref("__name__")))
                .function("index", List.of(), f -> f.decorator(Expr.call("app.route", Expr.str("/"))).returns(Expr.str("shop")))
                .write(new File(root, "app.py"));
        PyPsiBuilder.module(project, null).fromImport("django.db", "models")
                .clazz("Author", List.of("models.Model"), c -> c
                        .assign("name", Expr.call("models.CharField", Expr.kw("max_length", Expr.num("100")))))
                .write(new File(root, "models.py"));

        // The import line goes in as raw text, ahead of the class.
        JsPsiBuilder.file(project)
                .text("import React, { useState } from 'react';")
                .clazz("Cart", "React.Component", c -> c.method("render", List.of(),
                        Expr.var("items", Expr.call("useState", Expr.num("0"))),
                        Expr.ret(Expr.call("React.createElement", Expr.str("div"), Expr.num("null")))))
                .write(new File(root, "src/Cart.js"));
    }
}
