/*
 * Checks the registered stack element providers end to end. Each test writes source files with the
 * PSI builders inside the StandInProjects.open callback. It then reads StandInProjects.report, a
 * set of "file role name" strings, or counts the elements kept under one role in StackService.
 * Every test pairs matches with near misses, such as an unqualified call, an unrelated class with
 * a same-named method, or a base type the detector does not cover. A detector that matches too
 * loosely therefore fails, just like one that matches nothing.
 */
package com.obriro.elements.ext.stack;

import com.intellij.psi.impl.Expr;
import com.intellij.psi.impl.source.JavaPsiBuilder;
import com.intellij.standin.StandInProject;
import com.jetbrains.python.psi.impl.PyPsiBuilder;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackService;
import com.obriro.javascript.psi.js.impl.JsPsiBuilder;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The registered stack element providers mark the PSI that matches a detector (annotation, call,
 * inheritance; Python decorator and call; JavaScript call and inheritance) and leave the rest.
 */
class StackElementProvidersTest {

    @Test
    void javaAnnotationCallAndInheritance() {
        // The callback gets the project and its root folder, and the files written under that root
        // are what the report is built from once open returns.
        StandInProject project = StandInProjects.open((p, root) -> {
            // One file, two classes: Api is annotated RestController and makes one JDBC call
            // through a Connection field and one unqualified prepareStatement call, while Plain is
            // annotated Controller and must not count as a RestController.
            JavaPsiBuilder.file(p, "shop.web")
                    .imports("org.springframework.web.bind.annotation.RestController",
                            "org.springframework.stereotype.Controller", "java.sql.Connection")
                    .clazz("Api", c -> c.annotation("RestController")
                            .field("Connection", "connection")
                            .method("void", "save", m -> m
                                    .call(Expr.call("connection.prepareStatement", Expr.str("insert")))
                                    .call(Expr.call("prepareStatement", Expr.str("local")))))
                    .clazz("Plain", c -> c.annotation("Controller"))
                    .write(new File(root, "shop/web/Api.java"));
            JavaPsiBuilder.file(p, "shop.web").imports("javax.servlet.http.HttpServlet")
                    .clazz("BookServlet", c -> c.extendsType("HttpServlet"))
                    .write(new File(root, "shop/web/BookServlet.java"));
            // RawServlet extends GenericServlet rather than HttpServlet, so the HttpServletInherit
            // detector must skip it.
            JavaPsiBuilder.file(p, "shop.web").imports("javax.servlet.GenericServlet")
                    .clazz("RawServlet", c -> c.extendsType("GenericServlet"))
                    .write(new File(root, "shop/web/RawServlet.java"));
            // BookAction hits two detectors at once: inheritance from DispatchAction, reported
            // under the class name, and PostActivate on a method, reported under the method name
            // activate.
            JavaPsiBuilder.file(p, "shop.web").imports("org.apache.struts.actions.DispatchAction", "javax.ejb.PostActivate")
                    .clazz("BookAction", c -> c.extendsType("DispatchAction")
                            .method("void", "activate", m -> m.annotation("PostActivate")))
                    .write(new File(root, "shop/web/BookAction.java"));
        });
        Set<String> report = StandInProjects.report(project);

        // containsAll rather than equality, because other providers may report more entries for
        // the same files; the report::toString supplier builds the message only when an assertion
        // fails.
        assertTrue(report.containsAll(Set.of(
                "Api.java SPRING_FRAMEWORK/RestControllerClassAnnotation Api",
                "BookServlet.java SERVLET/HttpServletInherit BookServlet",
                "BookAction.java STRUTS2/DispatchAction BookAction",
                "BookAction.java EJB/PostActivateClassAnnotation activate")), report::toString);
        assertFalse(report.contains("Api.java SPRING_FRAMEWORK/RestControllerClassAnnotation Plain"), report::toString);
        assertFalse(report.contains("RawServlet.java SERVLET/HttpServletInherit RawServlet"), report::toString);
        // Only the call on a Connection is a JDBC call; the unqualified one is not.
        assertEquals(1, count(project, "JDBC/PrepareStatement"), report::toString);
    }

    @Test
    void pythonDecoratorAndCall() {
        Set<String> report = StandInProjects.report(StandInProjects.open((p, root) -> {
            // Flask is spread over three library modules, so app.route reaches Scaffold.route only
            // through the import of Flask and its base class Scaffold.
            PyPsiBuilder.module(p, "flask.sansio.scaffold")
                    .clazz("Scaffold", List.of(), c -> c.function("route", List.of("self", "rule"), f -> f.text("pass")))
                    .buildLibrary();
            PyPsiBuilder.module(p, "flask.app").fromImport("flask.sansio.scaffold", "Scaffold")
                    .clazz("Flask", List.of("Scaffold"), c -> c.text("pass")).buildLibrary();
            PyPsiBuilder.module(p, "flask").fromImport("flask.app", "Flask").buildLibrary();
            // A null module name gives the user script app.py, and Other has its own route method
            // with the same parameters. Neither the about decorator nor the Other() call should
            // count, so matching on the name route alone would fail here.
            PyPsiBuilder.module(p, null).fromImport("flask", "Flask")
                    .assign("app", Expr.call("Flask", Expr.ref("__name__")))
                    .clazz("Other", List.of(), c -> c.function("route", List.of("self", "rule"), f -> f.text("pass")))
                    .assign("other", Expr.call("Other"))
                    .function("index", List.of(), f -> f.decorator(Expr.call("app.route", Expr.str("/"))).text("pass"))
                    .function("about", List.of(), f -> f.decorator(Expr.call("other.route", Expr.str("/about"))).text("pass"))
                    .write(new File(root, "app.py"));
        }));

        // Routes are reported as route(decorated function), and the application is reported by the
        // class that was called, Flask.
        assertTrue(report.containsAll(Set.of(
                "app.py PYTHON_FLASK/FlaskRoute route(index)",
                "app.py PYTHON_FLASK/FlaskApplication Flask")), report::toString);
        assertFalse(report.contains("app.py PYTHON_FLASK/FlaskRoute route(about)"), report::toString);
        assertFalse(report.contains("app.py PYTHON_FLASK/FlaskApplication Other"), report::toString);
    }

    @Test
    void javaScriptCallAndInheritance() {
        // Cart extends the imported Component and calls useState both bare and as React.useState,
        // while Basket extends React.Component. The qualified forms are the near misses for both
        // the hook and the inheritance detector.
        StandInProject project = StandInProjects.open((p, root) -> JsPsiBuilder.file(p)
                .text("import React, { useState, Component } from 'react';")
                .clazz("Cart", "Component", c -> c.method("render", List.of(),
                        Expr.var("items", Expr.call("useState", Expr.num("0"))),
                        Expr.var("total", Expr.call("React.useState", Expr.num("0")))))
                .clazz("Basket", "React.Component", c -> c.method("render", List.of()))
                .write(new File(root, "src/Cart.js")));
        Set<String> report = StandInProjects.report(project);

        assertTrue(report.containsAll(Set.of("Cart.js JS_REACT/UseState useState", "Cart.js View/Component Cart")),
                report::toString);
        assertFalse(report.contains("Cart.js View/Component Basket"), report::toString);
        // Only the bare useState call is the hook.
        assertEquals(1, count(project, "JS_REACT/UseState"), report::toString);
    }

    @Test
    void javaScriptCallsMatchTheirWholeCallee() {
        // The callees are compared whole: Ember.Router.extend and helper must match, and e.c
        // appears as text inside Vue.createApp, so a substring match would count CreateApp twice
        // instead of once.
        StandInProject project = StandInProjects.open((p, root) -> JsPsiBuilder.file(p)
                .assign("App.Router", Expr.call("Ember.Router.extend", Expr.object()))
                .call(Expr.call("helper", Expr.ref("shout")))
                .call(Expr.call("Vue.createApp", Expr.object()))
                .call(Expr.call("e.c", Expr.num("1")))
                .write(new File(root, "src/app.js")));
        // Turned into a string once, so it serves as the failure message for all three counts.
        String report = StandInProjects.report(project).toString();

        assertEquals(1, count(project, "JS_EMBER/Router"), report);
        assertEquals(1, count(project, "JS_EMBER/Helper"), report);
        // Not a minified call whose name happens to lie inside Vue.createApp.
        assertEquals(1, count(project, "JS_VUE/CreateApp"), report);
    }

    private static int count(StandInProject project, String role) {
        // getByRole gives null for a role with no elements, which count turns into zero instead of
        // a NullPointerException.
        Set<RoledPsiElement> found = StackService.getInstance(project).stack().getByRole(role);
        return found == null ? 0 : found.size();
    }
}
