// Part of the Python support stand-in: builds a Python module's PSI and writes its text (there is no parser).
package com.jetbrains.python.psi.impl;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiManager;
import com.intellij.psi.impl.Expr;
import com.intellij.psi.impl.PsiTextOut;
import com.intellij.psi.impl.StandInPsiElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Builds a Python module: the run describes it, the builder writes its text and PSI together.
 * <pre>
 * PyPsiBuilder.module(project, "app")
 *     .fromImport("flask", "Flask")
 *     .assign("app", Expr.call("Flask", Expr.ref("__name__")))
 *     .function("index", List.of(), f -&gt; f
 *         .decorator(Expr.call("app.route", Expr.str("/")))
 *         .returns(Expr.str("hi")))
 *     .write(new File(root, "app.py"));
 * </pre>
 * A project module's qualified name comes from its path; {@link #buildLibrary()} adds a library
 * module (e.g. an installed package's flask/app.py built as module "flask.app") that imports
 * resolve into.
 */
public final class PyPsiBuilder {
    private final Project project;
    private final String moduleName;
    private final Body body = new Body();

    private PyPsiBuilder(Project project, String moduleName) {
        this.project = project;
        this.moduleName = moduleName;
    }

    /** A module; moduleName names a library module (project modules are named by their path). */
    public static PyPsiBuilder module(Project project, String moduleName) {
        return new PyPsiBuilder(project, moduleName);
    }

    public PyPsiBuilder fromImport(String module, String... names) {
        body.fromImport(module, names);
        return this;
    }

    public PyPsiBuilder imports(String... modules) {
        body.imports(modules);
        return this;
    }

    public PyPsiBuilder assign(String target, Expr value) {
        body.assign(target, value);
        return this;
    }

    public PyPsiBuilder call(Expr expression) {
        body.call(expression);
        return this;
    }

    public PyPsiBuilder clazz(String name, List<String> superclasses, Consumer<Body> classBody) {
        body.clazz(name, superclasses, classBody);
        return this;
    }

    public PyPsiBuilder function(String name, List<String> params, Consumer<Body> functionBody) {
        body.function(name, params, functionBody);
        return this;
    }

    public PyPsiBuilder text(String statement) {
        body.text(statement);
        return this;
    }

    private PyFileImpl build(String fileName, String libraryName) {
        PyFileImpl file = new PyFileImpl(project, fileName, "", libraryName);
        PsiTextOut out = new PsiTextOut(file);
        for (int i = 0; i < body.statements.size(); i++) {
            if (i > 0) {
                out.newline();
                if (body.statements.get(i) instanceof Def || body.statements.get(i - 1) instanceof Def) {
                    out.newline();
                    out.newline();
                }
            }
            emitStatement(out, file, body.statements.get(i));
        }
        out.text("\n");
        out.finishFile();
        return file;
    }

    private String fileName() {
        String n = moduleName == null || moduleName.isEmpty() ? "__init__" : moduleName.substring(moduleName.lastIndexOf('.') + 1);
        return n + ".py";
    }

    /** The module's PSI, not attached to a file. */
    public PyFileImpl build() {
        return build(fileName(), moduleName);
    }

    /** Builds it as a library module of the project, found by its module name. */
    public PyFileImpl buildLibrary() {
        PyFileImpl f = build(fileName(), moduleName == null ? "" : moduleName);
        PsiManager.getInstance(project).addLibraryFile(f);
        return f;
    }

    PyFileImpl buildSynthetic() {
        PyFileImpl f = build(fileName(), moduleName == null ? "" : moduleName);
        f.markSynthetic();
        f.markLibrary();
        return f;
    }

    /** Writes the module to disk and attaches its PSI (its qualified name comes from its path). */
    public PyFileImpl write(File ioFile) {
        return PsiManager.getInstance(project).write(ioFile, build(ioFile.getName(), null));
    }

    // ---- statements --------------------------------------------------------------------------------

    private record Simple(String kind, String name, Expr value, List<String> names) {
    }

    private record Def(boolean isClass, String name, List<String> list, Body body) {
    }

    /** The statements of a module, class or function body (and, for classes and functions, decorators). */
    public static final class Body {
        final List<Object> statements = new ArrayList<>();
        final List<Expr> decorators = new ArrayList<>();

        /** from module import names ("name as alias" allowed). */
        public Body fromImport(String module, String... names) {
            statements.add(new Simple("from", module, null, List.of(names)));
            return this;
        }

        /** import module [as alias], ... */
        public Body imports(String... modules) {
            statements.add(new Simple("import", null, null, List.of(modules)));
            return this;
        }

        public Body assign(String target, Expr value) {
            statements.add(new Simple("assign", target, value, List.of()));
            return this;
        }

        public Body call(Expr expression) {
            statements.add(new Simple("expr", null, expression, List.of()));
            return this;
        }

        public Body returns(Expr value) {
            statements.add(new Simple("return", null, value, List.of()));
            return this;
        }

        /** A statement kept as plain text, e.g. "pass". */
        public Body text(String statement) {
            statements.add(new Simple("text", statement, null, List.of()));
            return this;
        }

        /** superclasses as written, e.g. "models.Model". */
        public Body clazz(String name, List<String> superclasses, Consumer<Body> classBody) {
            Body b = new Body();
            classBody.accept(b);
            statements.add(new Def(true, name, superclasses, b));
            return this;
        }

        /** params as written, e.g. "self", "request", "pk=None". */
        public Body function(String name, List<String> params, Consumer<Body> functionBody) {
            Body b = new Body();
            functionBody.accept(b);
            statements.add(new Def(false, name, params, b));
            return this;
        }

        /** A decorator of this class or function: @expression, e.g. Expr.call("app.route", Expr.str("/")). */
        public Body decorator(Expr expression) {
            decorators.add(expression);
            return this;
        }
    }

    private static void identifier(PsiTextOut out, StandInPsiElement parent, String name) {
        out.node(parent, new LeafPsiElement(PyElementImpl.IDENTIFIER), name);
    }

    private static void emitStatement(PsiTextOut out, StandInPsiElement parent, Object s) {
        if (s instanceof Def d) {
            emitDef(out, parent, d);
            return;
        }
        Simple st = (Simple) s;
        switch (st.kind()) {
            case "from" -> {
                PyFromImportStatementImpl fi = out.open(parent, new PyFromImportStatementImpl(st.name()));
                out.text("from " + st.name() + " import ");
                emitImportElements(out, fi, st.names());
                out.close(fi);
            }
            case "import" -> {
                PyImportStatementImpl is = out.open(parent, new PyImportStatementImpl());
                out.text("import ");
                emitImportElements(out, is, st.names());
                out.close(is);
            }
            case "assign" -> {
                PyAssignmentStatementImpl a = out.open(parent, new PyAssignmentStatementImpl());
                PyTargetExpressionImpl t = out.open(a, new PyTargetExpressionImpl());
                identifier(out, t, st.name());
                out.close(t);
                out.text(" = ");
                emitExpression(out, a, st.value());
                out.close(a);
            }
            case "expr" -> {
                PyExpressionStatementImpl es = out.open(parent, new PyExpressionStatementImpl());
                emitExpression(out, es, st.value());
                out.close(es);
            }
            // A return becomes a plain text statement node, not the PyReturnStatement that
            // IntelliJ's parser gives.
            case "return" -> {
                PyTextStatementImpl r = out.open(parent, new PyTextStatementImpl());
                out.text("return ");
                emitExpression(out, r, st.value());
                out.close(r);
            }
            // Text statements, "pass" among them, become childless PyTextStatementImpl nodes,
            // whereas IntelliJ parses them into typed statements such as PyPassStatement.
            default -> out.node(parent, new PyTextStatementImpl(), st.name());
        }
    }

    private static void emitImportElements(PsiTextOut out, StandInPsiElement parent, List<String> names) {
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                out.text(", ");
            }
            String n = names.get(i).trim();
            int as = n.indexOf(" as ");
            String imported = as < 0 ? n : n.substring(0, as).trim();
            String alias = as < 0 ? null : n.substring(as + 4).trim();
            // Each import element is a single text span with no reference or alias child nodes,
            // unlike in IntelliJ.
            PyImportElementImpl el = out.open(parent, new PyImportElementImpl(imported, alias));
            out.text(n);
            out.close(el);
        }
    }

    private static void emitDef(PsiTextOut out, StandInPsiElement parent, Def d) {
        PyElementImpl def = out.open(parent, d.isClass() ? new PyClassImpl() : new PyFunctionImpl());
        if (!d.body().decorators.isEmpty()) {
            PyDecoratorListImpl dl = out.open(def, new PyDecoratorListImpl());
            for (Expr e : d.body().decorators) {
                PyDecoratorImpl dec = out.open(dl, new PyDecoratorImpl());
                out.node(dec, new LeafPsiElement(PyElementImpl.AT), "@");
                emitExpression(out, dec, e);
                out.close(dec);
                out.newline();
            }
            out.close(dl);
        }
        out.text(d.isClass() ? "class " : "def ");
        identifier(out, def, d.name());
        if (d.isClass()) {
            if (!d.list().isEmpty()) {
                PyArgumentListImpl al = out.open(def, new PyArgumentListImpl());
                out.text("(");
                for (int i = 0; i < d.list().size(); i++) {
                    if (i > 0) {
                        out.text(", ");
                    }
                    emitExpression(out, al, Expr.ref(d.list().get(i).trim()));
                }
                out.text(")");
                out.close(al);
            }
        } else {
            // The whole parameter list is one text node, whereas IntelliJ gives each parameter its
            // own PyNamedParameter child.
            out.node(def, new PyParameterListImpl(), "(" + String.join(", ", d.list()) + ")");
        }
        out.text(":");
        out.indent();
        PyStatementListImpl sl = out.open(def, new PyStatementListImpl());
        List<Object> stmts = d.body().statements.isEmpty() ? List.of(new Simple("text", "pass", null, List.of())) : d.body().statements;
        boolean first = true;
        for (Object s : stmts) {
            out.newline();
            if (!first && s instanceof Def) {
                out.newline();
            }
            first = false;
            emitStatement(out, sl, s);
        }
        out.close(sl);
        out.dedent();
        out.close(def);
    }

    /** Writes an expression as Python. */
    static void emitExpression(PsiTextOut out, StandInPsiElement parent, Expr e) {
        switch (e.kind) {
            case REF -> {
                PyReferenceExpressionImpl r = out.open(parent, new PyReferenceExpressionImpl());
                if (e.target != null) {
                    emitExpression(out, r, e.target);
                    out.text(".");
                }
                identifier(out, r, e.text);
                out.close(r);
            }
            case CALL -> {
                PyCallExpressionImpl c = out.open(parent, new PyCallExpressionImpl());
                emitExpression(out, c, e.target);
                PyArgumentListImpl al = out.open(c, new PyArgumentListImpl());
                out.text("(");
                for (int i = 0; i < e.items.size(); i++) {
                    if (i > 0) {
                        out.text(", ");
                    }
                    emitExpression(out, al, e.items.get(i));
                }
                out.text(")");
                out.close(al);
                out.close(c);
            }
            case KW -> {
                PyKeywordArgumentImpl k = out.open(parent, new PyKeywordArgumentImpl());
                identifier(out, k, e.text);
                out.text("=");
                emitExpression(out, k, e.target);
                out.close(k);
            }
            case STR -> {
                PyStringLiteralExpressionImpl s = out.open(parent, new PyStringLiteralExpressionImpl());
                out.node(s, new PyStringElementImpl(), "\"" + e.text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
                out.close(s);
            }
            case LIST -> {
                PyListLiteralExpressionImpl l = out.open(parent, new PyListLiteralExpressionImpl());
                out.text("[");
                for (int i = 0; i < e.items.size(); i++) {
                    if (i > 0) {
                        out.text(", ");
                    }
                    emitExpression(out, l, e.items.get(i));
                }
                out.text("]");
                out.close(l);
            }
            // Numbers and raw text become PyTextExpressionImpl nodes, where IntelliJ would build
            // typed nodes such as PyNumericLiteralExpression.
            case NUM, TEXT -> out.node(parent, new PyTextExpressionImpl(), e.text);
            default -> throw new IllegalArgumentException("Not a Python expression: " + e.kind);
        }
    }
}
