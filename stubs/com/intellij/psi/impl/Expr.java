// Part of the IntelliJ IDEA stand-in: what the PSI builders take for an expression (or a small statement).
package com.intellij.psi.impl;

import java.util.List;

/**
 * An expression to build, for any language's builder: a (dotted) name, a call, a literal, a keyword
 * argument, a list, an object literal, a function, or plain text kept without inner structure.
 * Each builder writes it in its language's syntax, e.g. call("models.CharField", kw("max_length",
 * num("100"))) is models.CharField(max_length=100) in Python.
 */
public final class Expr {
    /** The kinds of expression. */
    public enum Kind { REF, CALL, NEW, STR, NUM, TEXT, KW, LIST, OBJECT, PROP, FUNCTION, RETURN, VAR }

    public final Kind kind;
    /** The name, literal value, text or type, as the kind needs. */
    public final String text;
    /** The qualifier (REF), callee (CALL) or value (KW, PROP, RETURN, VAR). */
    public final Expr target;
    /** Arguments, items, properties or body statements. */
    public final List<Expr> items;
    /** Parameter names (FUNCTION). */
    public final List<String> params;

    private Expr(Kind kind, String text, Expr target, List<Expr> items, List<String> params) {
        this.kind = kind;
        this.text = text;
        this.target = target;
        this.items = items;
        this.params = params;
    }

    /** A name, dotted names being qualified references: ref("app.route"). */
    public static Expr ref(String dotted) {
        int dot = dotted.lastIndexOf('.');
        if (dot < 0) {
            return new Expr(Kind.REF, dotted, null, List.of(), List.of());
        }
        return new Expr(Kind.REF, dotted.substring(dot + 1), ref(dotted.substring(0, dot)), List.of(), List.of());
    }

    /** qualifier.name, e.g. ref(call("a"), "b") is a().b. */
    public static Expr ref(Expr qualifier, String name) {
        return new Expr(Kind.REF, name, qualifier, List.of(), List.of());
    }

    public static Expr call(Expr callee, Expr... args) {
        return new Expr(Kind.CALL, null, callee, List.of(args), List.of());
    }

    /** A call of a (dotted) name. */
    public static Expr call(String callee, Expr... args) {
        return call(ref(callee), args);
    }

    /** new Type(args) (Java, JavaScript). */
    public static Expr newObject(String type, Expr... args) {
        return new Expr(Kind.NEW, type, null, List.of(args), List.of());
    }

    /** A string literal of that value. */
    public static Expr str(String value) {
        return new Expr(Kind.STR, value, null, List.of(), List.of());
    }

    /** A number (or other literal word such as true) written as given. */
    public static Expr num(String text) {
        return new Expr(Kind.NUM, text, null, List.of(), List.of());
    }

    /** Code kept as plain text. */
    public static Expr text(String text) {
        return new Expr(Kind.TEXT, text, null, List.of(), List.of());
    }

    /** A keyword (named) argument: name=value (Python), name = value (Kotlin). */
    public static Expr kw(String name, Expr value) {
        return new Expr(Kind.KW, name, value, List.of(), List.of());
    }

    /** A list (Python) or array literal (JavaScript). */
    public static Expr list(Expr... items) {
        return new Expr(Kind.LIST, null, null, List.of(items), List.of());
    }

    /** An object literal (JavaScript) of prop(...) items. */
    public static Expr object(Expr... props) {
        return new Expr(Kind.OBJECT, null, null, List.of(props), List.of());
    }

    /** A property of an object literal; a function value makes a method (name() {...}). */
    public static Expr prop(String name, Expr value) {
        return new Expr(Kind.PROP, name, value, List.of(), List.of());
    }

    /** A function (JavaScript): name may be null; body items are statements. */
    public static Expr function(String name, List<String> params, Expr... body) {
        return new Expr(Kind.FUNCTION, name, null, List.of(body), List.copyOf(params));
    }

    /** return value; (in a function body). */
    public static Expr ret(Expr value) {
        return new Expr(Kind.RETURN, null, value, List.of(), List.of());
    }

    /** const name = value; (in a function body, JavaScript). */
    public static Expr var(String name, Expr value) {
        return new Expr(Kind.VAR, name, value, List.of(), List.of());
    }

    /** The dotted name of a REF chain of names, else null. */
    public String dottedName() {
        if (kind != Kind.REF) {
            return null;
        }
        if (target == null) {
            return text;
        }
        String q = target.dottedName();
        return q == null ? null : q + "." + text;
    }
}
