// Part of the Kotlin plugin stand-in: builds a Kotlin file's PSI and writes its text (there is no parser).
package org.jetbrains.kotlin.psi;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiManager;
import com.intellij.psi.impl.Expr;
import com.intellij.psi.impl.PsiTextOut;
import com.intellij.psi.impl.StandInPsiElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import org.jetbrains.kotlin.lexer.KtToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Builds a Kotlin file: the run describes it, the builder writes its text and PSI together.
 * <pre>
 * KtFile f = KtPsiBuilder.file(project, "com.acme")
 *     .imports("org.springframework.stereotype.Service")
 *     .clazz("GreetingService", c -&gt; c
 *         .annotation("Service")
 *         .param("val", "repo", "GreetingRepository")
 *         .property("val", "prefix", "String", Expr.str("Hello"))
 *         .function("greet", "String", f -&gt; f
 *             .param("name", "String")
 *             .returns(Expr.call("repo.find", Expr.ref("name")))))
 *     .write(new File(srcRoot, "com/acme/GreetingService.kt"));
 * </pre>
 * Annotation arguments are written as in Kotlin: "\"/x\"", "name = \"x\"".
 */
public final class KtPsiBuilder {
    private final Project project;
    private final String packageName;
    private final List<String> imports = new ArrayList<>();
    private final List<Object> declarations = new ArrayList<>();

    private KtPsiBuilder(Project project, String packageName) {
        this.project = project;
        this.packageName = packageName == null ? "" : packageName;
    }

    public static KtPsiBuilder file(Project project, String packageName) {
        return new KtPsiBuilder(project, packageName);
    }

    /** Imports: qualified names, "a.b.*", or "a.b.C as D". */
    public KtPsiBuilder imports(String... names) {
        imports.addAll(List.of(names));
        return this;
    }

    public KtPsiBuilder clazz(String name, Consumer<ClassBuilder> body) {
        return classOf("class", name, body);
    }

    /** A class declared with that keyword: "interface", "data class", "enum class", "annotation class", "object". */
    public KtPsiBuilder classOf(String keyword, String name, Consumer<ClassBuilder> body) {
        ClassBuilder cb = new ClassBuilder(keyword, name);
        body.accept(cb);
        declarations.add(cb);
        return this;
    }

    public KtPsiBuilder function(String name, String returnType, Consumer<FunctionBuilder> body) {
        FunctionBuilder fb = new FunctionBuilder(name, returnType);
        body.accept(fb);
        declarations.add(fb);
        return this;
    }

    /** valOrVar: "val" or "var"; type and initializer may be null. */
    public KtPsiBuilder property(String valOrVar, String name, String type, Expr initializer) {
        declarations.add(new PropertyBuilder(valOrVar, name, type, initializer));
        return this;
    }

    public KtFile build() {
        String first = declarations.isEmpty() ? "Main" : declarations.get(0) instanceof ClassBuilder c ? c.name
                : declarations.get(0) instanceof FunctionBuilder f ? f.name : ((PropertyBuilder) declarations.get(0)).name;
        KtFile file = new KtFile(project, first + ".kt", "", packageName);
        PsiTextOut out = new PsiTextOut(file);
        if (!packageName.isEmpty()) {
            KtPackageDirective pd = out.open(file, new KtPackageDirective());
            out.text("package " + packageName);
            out.close(pd);
            out.text("\n\n");
        }
        KtImportList il = out.open(file, new KtImportList());
        for (int i = 0; i < imports.size(); i++) {
            String imp = imports.get(i).trim();
            String alias = null;
            int as = imp.indexOf(" as ");
            if (as > 0) {
                alias = imp.substring(as + 4).trim();
                imp = imp.substring(0, as).trim();
            }
            boolean star = imp.endsWith(".*");
            out.node(il, new KtImportDirective(star ? imp.substring(0, imp.length() - 2) : imp, star, alias),
                    "import " + imports.get(i).trim());
            if (i + 1 < imports.size()) {
                out.text("\n");
            }
        }
        out.close(il);
        if (!imports.isEmpty()) {
            out.text("\n\n");
        }
        for (Object d : declarations) {
            emitDeclaration(out, file, d);
            out.text("\n\n");
        }
        out.finishFile();
        return file;
    }

    public KtFile buildLibrary() {
        KtFile f = build();
        PsiManager.getInstance(project).addLibraryFile(f);
        return f;
    }

    /** Writes the text to disk and attaches the PSI to the file. */
    public KtFile write(File ioFile) {
        return PsiManager.getInstance(project).write(ioFile, build());
    }

    // ---- parts ----------------------------------------------------------------------------------

    /** Annotations and modifier keywords. */
    public abstract static class Declaration<B extends Declaration<B>> {
        final List<String[]> annotations = new ArrayList<>();
        final List<String> modifiers = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public B annotation(String name, String... args) {
            String[] a = new String[args.length + 1];
            a[0] = name;
            System.arraycopy(args, 0, a, 1, args.length);
            annotations.add(a);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B modifiers(String... keywords) {
            modifiers.addAll(List.of(keywords));
            return (B) this;
        }

        void emitModifiers(PsiTextOut out, StandInPsiElement owner, boolean ownLines) {
            // A modifier list is opened for every declaration, even one with no annotations or
            // modifiers, so getModifierList is never null on built declarations, while the Kotlin
            // parser creates none in that case.
            KtModifierList ml = out.open(owner, new KtModifierList(modifiers));
            for (String[] a : annotations) {
                emitAnnotation(out, ml, a);
                if (ownLines) {
                    out.newline();
                } else {
                    out.text(" ");
                }
            }
            if (!modifiers.isEmpty()) {
                out.text(String.join(" ", modifiers) + " ");
            }
            out.close(ml);
        }
    }

    /** A class (or interface, object, ...). */
    public static final class ClassBuilder extends Declaration<ClassBuilder> {
        final String keyword;
        final String name;
        final List<ParamBuilder> params = new ArrayList<>();
        final List<String> superTypes = new ArrayList<>();
        final List<Object> members = new ArrayList<>();

        ClassBuilder(String keyword, String name) {
            this.keyword = keyword;
            this.name = name;
        }

        /** A primary constructor parameter; valOrVar "val", "var" or null. */
        public ClassBuilder param(String valOrVar, String name, String type) {
            params.add(new ParamBuilder(valOrVar, name, type));
            return this;
        }

        public ClassBuilder param(String valOrVar, String name, String type, Consumer<ParamBuilder> body) {
            ParamBuilder pb = new ParamBuilder(valOrVar, name, type);
            body.accept(pb);
            params.add(pb);
            return this;
        }

        /** A supertype as written: "Base()" (a superclass call) or "Iface" or "Repo&lt;Book, Long&gt;". */
        public ClassBuilder superType(String type) {
            superTypes.add(type);
            return this;
        }

        public ClassBuilder property(String valOrVar, String name, String type, Expr initializer) {
            members.add(new PropertyBuilder(valOrVar, name, type, initializer));
            return this;
        }

        public ClassBuilder property(String valOrVar, String name, String type, Expr initializer, Consumer<PropertyBuilder> body) {
            PropertyBuilder pb = new PropertyBuilder(valOrVar, name, type, initializer);
            body.accept(pb);
            members.add(pb);
            return this;
        }

        public ClassBuilder function(String name, String returnType, Consumer<FunctionBuilder> body) {
            FunctionBuilder fb = new FunctionBuilder(name, returnType);
            body.accept(fb);
            members.add(fb);
            return this;
        }

        public ClassBuilder nested(String keyword, String name, Consumer<ClassBuilder> body) {
            ClassBuilder cb = new ClassBuilder(keyword, name);
            body.accept(cb);
            members.add(cb);
            return this;
        }
    }

    /** A parameter. */
    public static final class ParamBuilder extends Declaration<ParamBuilder> {
        final String valOrVar;
        final String name;
        final String type;

        ParamBuilder(String valOrVar, String name, String type) {
            this.valOrVar = valOrVar;
            this.name = name;
            this.type = type;
        }
    }

    /** A property. */
    public static final class PropertyBuilder extends Declaration<PropertyBuilder> {
        final String valOrVar;
        final String name;
        final String type;
        final Expr initializer;

        PropertyBuilder(String valOrVar, String name, String type, Expr initializer) {
            this.valOrVar = valOrVar == null ? "val" : valOrVar;
            this.name = name;
            this.type = type;
            this.initializer = initializer;
        }
    }

    /** A function and its body's statements. */
    public static final class FunctionBuilder extends Declaration<FunctionBuilder> {
        final String name;
        final String returnType;
        final List<ParamBuilder> params = new ArrayList<>();
        final List<Expr> statements = new ArrayList<>();
        boolean noBody;

        FunctionBuilder(String name, String returnType) {
            this.name = name;
            this.returnType = returnType;
        }

        public FunctionBuilder param(String name, String type) {
            params.add(new ParamBuilder(null, name, type));
            return this;
        }

        public FunctionBuilder param(String name, String type, Consumer<ParamBuilder> body) {
            ParamBuilder pb = new ParamBuilder(null, name, type);
            body.accept(pb);
            params.add(pb);
            return this;
        }

        public FunctionBuilder statement(Expr e) {
            statements.add(e);
            return this;
        }

        public FunctionBuilder returns(Expr e) {
            statements.add(Expr.ret(e));
            return this;
        }

        /** No body (abstract, or in an interface). */
        public FunctionBuilder noBody() {
            noBody = true;
            return this;
        }
    }

    // ---- writing ---------------------------------------------------------------------------------

    private static void identifier(PsiTextOut out, StandInPsiElement parent, String name) {
        out.node(parent, new LeafPsiElement(KtToken.IDENTIFIER), name);
    }

    private static void emitDeclaration(PsiTextOut out, StandInPsiElement parent, Object d) {
        if (d instanceof ClassBuilder cb) {
            emitClass(out, parent, cb);
        } else if (d instanceof FunctionBuilder fb) {
            emitFunction(out, parent, fb);
        } else if (d instanceof PropertyBuilder pb) {
            KtProperty p = out.open(parent, new KtProperty("var".equals(pb.valOrVar)));
            pb.emitModifiers(out, p, true);
            out.text(pb.valOrVar + " ");
            identifier(out, p, pb.name);
            if (pb.type != null) {
                out.text(": ");
                emitTypeReference(out, p, pb.type);
            }
            if (pb.initializer != null) {
                out.text(" = ");
                emitExpression(out, p, pb.initializer);
            }
            out.close(p);
        }
    }

    private static void emitClass(PsiTextOut out, StandInPsiElement parent, ClassBuilder cb) {
        // Only the exact keyword "object" yields a KtObjectDeclaration, so "companion object" or
        // "data object" becomes a KtClass here, while the Kotlin parser makes object declarations
        // of both.
        KtClassOrObject c = out.open(parent, cb.keyword.equals("object") ? new KtObjectDeclaration() : new KtClass(cb.keyword));
        cb.emitModifiers(out, c, true);
        out.text(cb.keyword + " ");
        identifier(out, c, cb.name);
        if (!cb.params.isEmpty()) {
            KtPrimaryConstructor pc = out.open(c, new KtPrimaryConstructor());
            emitParams(out, pc, cb.params);
            out.close(pc);
        }
        if (!cb.superTypes.isEmpty()) {
            out.text(" : ");
            KtSuperTypeList sl = out.open(c, new KtSuperTypeList());
            for (int i = 0; i < cb.superTypes.size(); i++) {
                if (i > 0) {
                    out.text(", ");
                }
                String st = cb.superTypes.get(i).trim();
                KtSuperTypeListEntry e = out.open(sl, st.endsWith(")") ? new KtSuperTypeCallEntry() : new KtSuperTypeListEntry());
                if (st.endsWith(")")) {
                    int paren = st.indexOf('(');
                    KtConstructorCalleeExpression callee = out.open(e, new KtConstructorCalleeExpression());
                    emitTypeReference(out, callee, st.substring(0, paren));
                    out.close(callee);
                    KtValueArgumentList args = out.open(e, new KtValueArgumentList());
                    // The superclass call's arguments go in as plain text under the argument list,
                    // with no argument nodes, while the Kotlin parser builds a KtValueArgument for
                    // each one.
                    out.text(st.substring(paren));
                    out.close(args);
                } else {
                    emitTypeReference(out, e, st);
                }
                out.close(e);
            }
            out.close(sl);
        }
        out.text(" ");
        KtClassBody body = out.open(c, new KtClassBody());
        out.text("{");
        out.indent();
        for (int i = 0; i < cb.members.size(); i++) {
            out.newline();
            emitDeclaration(out, body, cb.members.get(i));
            if (i + 1 < cb.members.size()) {
                out.text("\n");
            }
        }
        out.dedent();
        out.newline();
        out.text("}");
        out.close(body);
        out.close(c);
    }

    private static void emitParams(PsiTextOut out, StandInPsiElement parent, List<ParamBuilder> params) {
        KtParameterList pl = out.open(parent, new KtParameterList());
        out.text("(");
        for (int i = 0; i < params.size(); i++) {
            if (i > 0) {
                out.text(", ");
            }
            ParamBuilder pb = params.get(i);
            KtParameter p = out.open(pl, new KtParameter(pb.valOrVar));
            pb.emitModifiers(out, p, false);
            if (pb.valOrVar != null) {
                out.text(pb.valOrVar + " ");
            }
            identifier(out, p, pb.name);
            out.text(": ");
            emitTypeReference(out, p, pb.type);
            out.close(p);
        }
        out.text(")");
        out.close(pl);
    }

    private static void emitFunction(PsiTextOut out, StandInPsiElement parent, FunctionBuilder fb) {
        KtNamedFunction f = out.open(parent, new KtNamedFunction());
        fb.emitModifiers(out, f, true);
        out.text("fun ");
        identifier(out, f, fb.name);
        emitParams(out, f, fb.params);
        if (fb.returnType != null) {
            out.text(": ");
            emitTypeReference(out, f, fb.returnType);
        }
        if (!fb.noBody) {
            out.text(" ");
            KtBlockExpression block = out.open(f, new KtBlockExpression());
            out.text("{");
            out.indent();
            for (Expr s : fb.statements) {
                out.newline();
                emitExpression(out, block, s);
            }
            out.dedent();
            out.newline();
            out.text("}");
            out.close(block);
        }
        out.close(f);
    }

    /** A type as written: a (qualified) user type, its type arguments kept as text. */
    static void emitTypeReference(PsiTextOut out, StandInPsiElement parent, String type) {
        KtTypeReference tr = out.open(parent, new KtTypeReference());
        String t = type.trim();
        int lt = t.indexOf('<');
        String base = lt < 0 ? t : t.substring(0, lt);
        String nullable = "";
        if (base.endsWith("?")) {
            base = base.substring(0, base.length() - 1);
            nullable = "?";
        }
        emitUserType(out, tr, base);
        if (lt >= 0) {
            // Type arguments and a trailing ? stay plain text after the user type, for example
            // Repo<Book, Long> or String?, while the Kotlin parser builds a KtTypeArgumentList and
            // wraps a nullable type in KtNullableType.
            out.text(t.substring(lt));
        } else {
            out.text(nullable);
        }
        out.close(tr);
    }

    private static void emitUserType(PsiTextOut out, StandInPsiElement parent, String dotted) {
        KtUserType ut = out.open(parent, new KtUserType());
        int dot = dotted.lastIndexOf('.');
        if (dot > 0) {
            emitUserType(out, ut, dotted.substring(0, dot));
            out.text(".");
        }
        KtNameReferenceExpression ref = out.open(ut, new KtNameReferenceExpression());
        identifier(out, ref, dotted.substring(dot + 1));
        out.close(ref);
        out.close(ut);
    }

    static void emitAnnotation(PsiTextOut out, StandInPsiElement parent, String[] a) {
        KtAnnotationEntry entry = out.open(parent, new KtAnnotationEntry());
        out.text("@");
        KtConstructorCalleeExpression callee = out.open(entry, new KtConstructorCalleeExpression());
        emitTypeReference(out, callee, a[0]);
        out.close(callee);
        if (a.length > 1) {
            List<Expr> args = new ArrayList<>();
            for (int i = 1; i < a.length; i++) {
                String arg = a[i].trim();
                int eq = arg.indexOf('=');
                if (eq > 0 && !arg.startsWith("\"") && arg.substring(0, eq).trim().matches("[A-Za-z_][A-Za-z0-9_]*")) {
                    args.add(Expr.kw(arg.substring(0, eq).trim(), valueExpr(arg.substring(eq + 1).trim())));
                } else {
                    args.add(valueExpr(arg));
                }
            }
            emitArguments(out, entry, args);
        }
        out.close(entry);
    }

    private static Expr valueExpr(String v) {
        if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
            return Expr.str(v.substring(1, v.length() - 1));
        }
        if (v.matches("-?[0-9][0-9_.xXa-fA-FlLfF]*|true|false|null")) {
            return Expr.num(v);
        }
        if (v.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
            return Expr.ref(v);
        }
        return Expr.text(v);
    }

    private static void emitArguments(PsiTextOut out, StandInPsiElement parent, List<Expr> args) {
        KtValueArgumentList l = out.open(parent, new KtValueArgumentList());
        out.text("(");
        for (int i = 0; i < args.size(); i++) {
            if (i > 0) {
                out.text(", ");
            }
            Expr a = args.get(i);
            KtValueArgument va = out.open(l, new KtValueArgument());
            if (a.kind == Expr.Kind.KW) {
                out.node(va, new KtValueArgumentName(), a.text);
                out.text(" = ");
                emitExpression(out, va, a.target);
            } else {
                emitExpression(out, va, a);
            }
            out.close(va);
        }
        out.text(")");
        out.close(l);
    }

    /** Writes an expression (or return) as Kotlin. */
    static void emitExpression(PsiTextOut out, StandInPsiElement parent, Expr e) {
        switch (e.kind) {
            case REF -> {
                if (e.target == null) {
                    KtNameReferenceExpression r = out.open(parent, new KtNameReferenceExpression());
                    identifier(out, r, e.text);
                    out.close(r);
                } else {
                    KtDotQualifiedExpression q = out.open(parent, new KtDotQualifiedExpression());
                    emitExpression(out, q, e.target);
                    out.text(".");
                    emitExpression(out, q, Expr.ref(e.text));
                    out.close(q);
                }
            }
            case CALL -> {
                Expr callee = e.target;
                if (callee.kind == Expr.Kind.REF && callee.target != null) {
                    KtDotQualifiedExpression q = out.open(parent, new KtDotQualifiedExpression());
                    emitExpression(out, q, callee.target);
                    out.text(".");
                    emitExpression(out, q, Expr.call(Expr.ref(callee.text), e.items.toArray(new Expr[0])));
                    out.close(q);
                } else {
                    KtCallExpression c = out.open(parent, new KtCallExpression());
                    emitExpression(out, c, callee);
                    emitArguments(out, c, e.items);
                    out.close(c);
                }
            }
            case STR -> out.node(parent, new KtStringTemplateExpression(), "\"" + e.text.replace("\"", "\\\"") + "\"");
            case NUM -> out.node(parent, new KtConstantExpression(), e.text);
            case RETURN -> {
                KtReturnExpression r = out.open(parent, new KtReturnExpression());
                out.text("return ");
                emitExpression(out, r, e.target);
                out.close(r);
            }
            case TEXT -> out.node(parent, new KtTextExpression(), e.text);
            default -> throw new IllegalArgumentException("Not a Kotlin expression here: " + e.kind);
        }
    }
}
