// Part of the JavaScript PSI stand-in (plugin com.obriro.javascript): builds a JavaScript file's PSI and text.
package com.obriro.javascript.psi.js.impl;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.impl.Expr;
import com.intellij.psi.impl.PsiTextOut;
import com.intellij.psi.impl.StandInPsiElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Builds a JavaScript file: the run describes it, the builder writes its text and PSI together.
 * <pre>
 * JsPsiBuilder.file(project)
 *     .text("import React, { useState } from 'react';")
 *     .function("Counter", List.of(),
 *         Expr.text("const [count, setCount] = useState(0)"),   // or: Expr.var("state", Expr.call("useState", Expr.num("0")))
 *         Expr.ret(Expr.call("React.createElement", Expr.str("div"), Expr.num("null"), Expr.ref("count"))))
 *     .clazz("App", "React.Component", c -&gt; c
 *         .method("render", List.of(), Expr.ret(Expr.call("React.createElement", Expr.ref("Counter")))))
 *     .write(new File(root, "src/App.js"));
 * </pre>
 */
public final class JsPsiBuilder {
    private final Project project;
    private final List<Object[]> statements = new ArrayList<>();

    private JsPsiBuilder(Project project) {
        this.project = project;
    }

    public static JsPsiBuilder file(Project project) {
        return new JsPsiBuilder(project);
    }

    /** An expression statement, e.g. a call. */
    public JsPsiBuilder call(Expr expression) {
        statements.add(new Object[]{"expr", expression});
        return this;
    }

    /** const|let|var name = value; */
    public JsPsiBuilder variable(String keyword, String name, Expr value) {
        statements.add(new Object[]{"var", keyword, name, value});
        return this;
    }

    /** target = value; (target as written, e.g. App.Router) */
    public JsPsiBuilder assign(String target, Expr value) {
        statements.add(new Object[]{"assign", target, value});
        return this;
    }

    public JsPsiBuilder function(String name, List<String> params, Expr... body) {
        statements.add(new Object[]{"function", Expr.function(name, params, body)});
        return this;
    }

    /** A class; superclass as written (e.g. "React.Component") or null. */
    public JsPsiBuilder clazz(String name, String superclass, Consumer<ClassBuilder> body) {
        ClassBuilder cb = new ClassBuilder();
        body.accept(cb);
        statements.add(new Object[]{"class", name, superclass, cb});
        return this;
    }

    /** A statement kept as plain text (e.g. an import). */
    public JsPsiBuilder text(String statement) {
        statements.add(new Object[]{"text", statement});
        return this;
    }

    /** The members of a class. */
    public static final class ClassBuilder {
        final List<Object[]> members = new ArrayList<>();

        public ClassBuilder field(String name, Expr value) {
            members.add(new Object[]{"field", name, value});
            return this;
        }

        public ClassBuilder method(String name, List<String> params, Expr... body) {
            members.add(new Object[]{"method", Expr.function(name, params, body)});
            return this;
        }
    }

    public JsFileImpl build(String fileName) {
        JsFileImpl file = new JsFileImpl(project, fileName, "");
        PsiTextOut out = new PsiTextOut(file);
        for (int i = 0; i < statements.size(); i++) {
            if (i > 0) {
                out.text("\n\n");
            }
            emitStatement(out, file, statements.get(i));
        }
        out.text("\n");
        out.finishFile();
        return file;
    }

    /** Writes the file to disk and attaches its PSI. */
    public JsFileImpl write(File ioFile) {
        return PsiManager.getInstance(project).write(ioFile, build(ioFile.getName()));
    }

    /** The file's top-level declaration of a name: a variable, function or class; else null. */
    static PsiElement findDeclaration(PsiFile file, String name) {
        if (!(file instanceof JsFileImpl f) || name == null) {
            return null;
        }
        for (StandInPsiElement s : f.allChildren()) {
            List<StandInPsiElement> candidates = new ArrayList<>(List.of(s));
            candidates.addAll(s.allChildren());
            for (StandInPsiElement c : candidates) {
                if ((c instanceof JsVariableImpl || c instanceof JsFunctionImpl || c instanceof JsClassImpl)
                        && name.equals(((PsiNamedElement) c).getName())) {
                    return c;
                }
            }
        }
        return null;
    }

    private static void identifier(PsiTextOut out, StandInPsiElement parent, String name) {
        out.node(parent, new LeafPsiElement(JsElementImpl.IDENTIFIER), name);
    }

    private static void emitStatement(PsiTextOut out, StandInPsiElement parent, Object[] s) {
        switch ((String) s[0]) {
            case "expr" -> {
                JsStatementImpl st = out.open(parent, new JsStatementImpl());
                emitExpression(out, st, (Expr) s[1]);
                out.text(";");
                out.close(st);
            }
            case "var" -> {
                JsStatementImpl st = out.open(parent, new JsStatementImpl());
                out.text(s[1] + " ");
                JsVariableImpl v = out.open(st, new JsVariableImpl());
                identifier(out, v, (String) s[2]);
                out.text(" = ");
                emitExpression(out, v, (Expr) s[3]);
                out.close(v);
                out.text(";");
                out.close(st);
            }
            case "assign" -> {
                JsStatementImpl st = out.open(parent, new JsStatementImpl());
                JsAssignmentExpressionImpl a = out.open(st, new JsAssignmentExpressionImpl());
                out.node(a, new JsDefinitionExpressionImpl(), (String) s[1]);
                out.text(" = ");
                emitExpression(out, a, (Expr) s[2]);
                out.close(a);
                out.text(";");
                out.close(st);
            }
            case "function" -> emitExpression(out, parent, (Expr) s[1]);
            case "class" -> {
                JsClassImpl c = out.open(parent, new JsClassImpl());
                out.text("class ");
                identifier(out, c, (String) s[1]);
                JsExtendsListImpl ext = out.open(c, new JsExtendsListImpl());
                if (s[2] != null) {
                    out.text(" extends ");
                    emitExpression(out, ext, Expr.ref((String) s[2]));
                }
                out.close(ext);
                out.text(" {");
                out.indent();
                for (Object[] m : ((ClassBuilder) s[3]).members) {
                    out.newline();
                    if ("field".equals(m[0])) {
                        JsFieldImpl fd = out.open(c, new JsFieldImpl());
                        identifier(out, fd, (String) m[1]);
                        out.text(" = ");
                        emitExpression(out, fd, (Expr) m[2]);
                        out.text(";");
                        out.close(fd);
                    } else {
                        Expr fn = (Expr) m[1];
                        JsFunctionPropertyImpl fp = out.open(c, new JsFunctionPropertyImpl(fn.params));
                        identifier(out, fp, fn.text);
                        emitFunctionRest(out, fp, fn);
                        out.close(fp);
                    }
                }
                out.dedent();
                out.newline();
                out.text("}");
                out.close(c);
            }
            default -> out.node(parent, new JsStatementImpl(), (String) s[1]);
        }
    }

    private static void emitFunctionRest(PsiTextOut out, StandInPsiElement fn, Expr e) {
        out.text("(" + String.join(", ", e.params) + ") {");
        out.indent();
        for (Expr b : e.items) {
            out.newline();
            if (b.kind == Expr.Kind.VAR) {
                emitStatement(out, fn, new Object[]{"var", "const", b.text, b.target});
            } else if (b.kind == Expr.Kind.RETURN) {
                JsStatementImpl st = out.open(fn, new JsStatementImpl());
                out.text("return ");
                emitExpression(out, st, b.target);
                out.text(";");
                out.close(st);
            } else {
                emitStatement(out, fn, new Object[]{"expr", b});
            }
        }
        out.dedent();
        out.newline();
        out.text("}");
    }

    /** Writes an expression as JavaScript. */
    static void emitExpression(PsiTextOut out, StandInPsiElement parent, Expr e) {
        switch (e.kind) {
            case REF -> {
                JsReferenceExpressionImpl r = out.open(parent, new JsReferenceExpressionImpl());
                if (e.target != null) {
                    emitExpression(out, r, e.target);
                    out.node(r, new LeafPsiElement(JsReferenceExpressionImpl.DOT), ".");
                }
                identifier(out, r, e.text);
                out.close(r);
            }
            case CALL, NEW -> {
                JsCallExpressionImpl c = out.open(parent, new JsCallExpressionImpl());
                if (e.kind == Expr.Kind.NEW) {
                    out.text("new ");
                    emitExpression(out, c, Expr.ref(e.text));
                } else {
                    emitExpression(out, c, e.target);
                }
                JsArgumentListImpl al = out.open(c, new JsArgumentListImpl());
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
            case STR -> {
                JsLiteralExpressionImpl l = out.open(parent, new JsLiteralExpressionImpl());
                out.node(l, new LeafPsiElement(JsElementImpl.STRING_LITERAL), "'" + e.text.replace("'", "\\'") + "'");
                out.close(l);
            }
            case NUM -> out.node(parent, new JsLiteralExpressionImpl(), e.text);
            case TEXT -> out.node(parent, new JsTextExpressionImpl(), e.text);
            case LIST -> {
                JsArrayLiteralExpressionImpl a = out.open(parent, new JsArrayLiteralExpressionImpl());
                out.text("[");
                for (int i = 0; i < e.items.size(); i++) {
                    if (i > 0) {
                        out.text(", ");
                    }
                    emitExpression(out, a, e.items.get(i));
                }
                out.text("]");
                out.close(a);
            }
            case OBJECT -> {
                JsObjectLiteralExpressionImpl o = out.open(parent, new JsObjectLiteralExpressionImpl());
                out.text("{");
                for (int i = 0; i < e.items.size(); i++) {
                    out.text(i > 0 ? ", " : " ");
                    Expr p = e.items.get(i);
                    if (p.target != null && p.target.kind == Expr.Kind.FUNCTION) {
                        JsFunctionPropertyImpl fp = out.open(o, new JsFunctionPropertyImpl(p.target.params));
                        identifier(out, fp, p.text);
                        emitFunctionRest(out, fp, p.target);
                        out.close(fp);
                    } else {
                        JsPropertyImpl prop = out.open(o, new JsPropertyImpl());
                        identifier(out, prop, p.text);
                        out.text(": ");
                        emitExpression(out, prop, p.target);
                        out.close(prop);
                    }
                }
                out.text(e.items.isEmpty() ? "}" : " }");
                out.close(o);
            }
            case FUNCTION -> {
                JsFunctionImpl f = out.open(parent, new JsFunctionImpl(e.params));
                out.text("function ");
                if (e.text != null) {
                    identifier(out, f, e.text);
                }
                emitFunctionRest(out, f, e);
                out.close(f);
            }
            default -> throw new IllegalArgumentException("Not a JavaScript expression here: " + e.kind);
        }
    }
}
