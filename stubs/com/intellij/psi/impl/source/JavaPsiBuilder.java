// Part of the IntelliJ IDEA stand-in: builds a Java file's PSI and writes its text (there is no parser).
package com.intellij.psi.impl.source;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiType;
import com.intellij.psi.impl.Expr;
import com.intellij.psi.impl.PsiTextOut;
import com.intellij.psi.impl.StandInPsiElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Builds a Java file: the run describes it, the builder writes its text and its PSI together.
 * <pre>
 * PsiJavaFile f = JavaPsiBuilder.file(project, "com.acme.web")
 *     .imports("org.springframework.web.bind.annotation.RestController",
 *              "org.springframework.web.bind.annotation.GetMapping")
 *     .clazz("HelloController", c -&gt; c
 *         .annotation("RestController")
 *         .field("GreetingService", "service")
 *         .method("String", "hello", m -&gt; m
 *             .annotation("GetMapping", "\"/hello\"")
 *             .param("String", "name")
 *             .returns(Expr.call("service.greet", Expr.ref("name")))))
 *     .write(new File(srcRoot, "com/acme/web/HelloController.java"));
 * </pre>
 * Annotation arguments are written as in Java: "\"/x\"", "value = \"/x\"", "method = RequestMethod.GET",
 * "{\"a\", \"b\"}". Classes are public, methods public and fields private unless modifiers() says
 * otherwise.
 */
public final class JavaPsiBuilder {
    private final Project project;
    private final String packageName;
    private final List<String> imports = new ArrayList<>();
    private final List<ClassBuilder> classes = new ArrayList<>();

    private JavaPsiBuilder(Project project, String packageName) {
        this.project = project;
        this.packageName = packageName == null ? "" : packageName;
    }

    /** A file of that package ("" for the default package). */
    public static JavaPsiBuilder file(Project project, String packageName) {
        return new JavaPsiBuilder(project, packageName);
    }

    /** Imports: qualified class names, or a package followed by ".*". */
    public JavaPsiBuilder imports(String... qualifiedNames) {
        imports.addAll(List.of(qualifiedNames));
        return this;
    }

    public JavaPsiBuilder clazz(String name, Consumer<ClassBuilder> body) {
        return add(PsiClassImpl.Kind.CLASS, name, body);
    }

    public JavaPsiBuilder interfaceClass(String name, Consumer<ClassBuilder> body) {
        return add(PsiClassImpl.Kind.INTERFACE, name, body);
    }

    public JavaPsiBuilder enumClass(String name, Consumer<ClassBuilder> body) {
        return add(PsiClassImpl.Kind.ENUM, name, body);
    }

    public JavaPsiBuilder annotationType(String name, Consumer<ClassBuilder> body) {
        return add(PsiClassImpl.Kind.ANNOTATION, name, body);
    }

    private JavaPsiBuilder add(PsiClassImpl.Kind kind, String name, Consumer<ClassBuilder> body) {
        ClassBuilder cb = new ClassBuilder(kind, name);
        body.accept(cb);
        classes.add(cb);
        return this;
    }

    /** The file's PSI, not attached to any file (named after its first class). */
    public PsiJavaFile build() {
        String name = (classes.isEmpty() ? "Default" : classes.get(0).name) + ".java";
        PsiJavaFileImpl file = new PsiJavaFileImpl(project, name, "", packageName);
        PsiTextOut out = new PsiTextOut(file);
        if (!packageName.isEmpty()) {
            // The package statement is one node over its whole text with no child nodes, unlike
            // IntelliJ, whose package statement holds a code reference to the package.
            out.open(file, new PsiPackageStatementImpl(packageName));
            out.text("package " + packageName + ";");
            out.close((StandInPsiElement) file.getLastChild());
            out.text("\n\n");
        }
        PsiImportListImpl list = out.open(file, new PsiImportListImpl());
        for (int i = 0; i < imports.size(); i++) {
            String qn = imports.get(i);
            boolean onDemand = qn.endsWith(".*");
            // Each import is likewise one node over its text, without the code reference IntelliJ
            // puts under an import statement.
            out.node(list, new PsiImportStatementImpl(onDemand ? qn.substring(0, qn.length() - 2) : qn, onDemand), "import " + qn + ";");
            if (i + 1 < imports.size()) {
                out.text("\n");
            }
        }
        out.close(list);
        if (!imports.isEmpty()) {
            out.text("\n\n");
        }
        for (ClassBuilder cb : classes) {
            cb.emit(out, file);
            out.text("\n");
        }
        out.finishFile();
        return file;
    }

    /** Builds the file as a library file (a dependency's code) of the project. */
    public PsiJavaFile buildLibrary() {
        PsiJavaFile f = build();
        PsiManager.getInstance(project).addLibraryFile(f);
        return f;
    }

    /** Writes the file's text to disk and attaches the PSI to it; gives the PSI. */
    public PsiJavaFile write(File ioFile) {
        return PsiManager.getInstance(project).write(ioFile, build());
    }

    // ---- parts ---------------------------------------------------------------------------------

    /** Annotations and modifiers, which classes, members and parameters share. */
    public abstract static class Declaration<B extends Declaration<B>> {
        final List<String[]> annotations = new ArrayList<>();
        List<String> modifiers;

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        /** @name(args...), each argument as written in Java (name = value, or a lone value). */
        public B annotation(String name, String... args) {
            String[] a = new String[args.length + 1];
            a[0] = name;
            System.arraycopy(args, 0, a, 1, args.length);
            annotations.add(a);
            return self();
        }

        /** The modifier keywords (replacing the defaults). */
        public B modifiers(String... keywords) {
            List<String> list = new ArrayList<>();
            for (String k : keywords) {
                if (!k.isBlank()) {
                    list.add(k.trim());
                }
            }
            if (modifiers == null) {
                modifiers = list;
            } else {
                modifiers.addAll(list);
            }
            return self();
        }

        void emitModifierList(PsiTextOut out, StandInPsiElement parent, List<String> defaults, boolean annotationsOnOwnLines) {
            List<String> mods = modifiers == null ? defaults : modifiers;
            PsiModifierListImpl ml = out.open(parent, new PsiModifierListImpl(mods));
            for (String[] a : annotations) {
                emitAnnotation(out, ml, a);
                if (annotationsOnOwnLines) {
                    out.newline();
                } else {
                    out.text(" ");
                }
            }
            if (!mods.isEmpty()) {
                out.text(String.join(" ", mods));
            }
            out.close(ml);
            if (!mods.isEmpty()) {
                out.text(" ");
            }
        }
    }

    /** A class, interface, enum or annotation type. */
    public static final class ClassBuilder extends Declaration<ClassBuilder> {
        final PsiClassImpl.Kind kind;
        final String name;
        final List<String> typeParameters = new ArrayList<>();
        final List<String> extendsTypes = new ArrayList<>();
        final List<String> implementsTypes = new ArrayList<>();
        final List<Object> members = new ArrayList<>();

        ClassBuilder(PsiClassImpl.Kind kind, String name) {
            this.kind = kind;
            this.name = name;
        }

        public ClassBuilder typeParameter(String name) {
            typeParameters.add(name);
            return this;
        }

        /** A supertype as written, e.g. "JpaRepository&lt;Book, Long&gt;" (an interface's extends too). */
        public ClassBuilder extendsType(String type) {
            extendsTypes.add(type);
            return this;
        }

        public ClassBuilder implementsType(String type) {
            implementsTypes.add(type);
            return this;
        }

        public ClassBuilder field(String type, String name) {
            return field(type, name, f -> {
            });
        }

        public ClassBuilder field(String type, String name, Consumer<FieldBuilder> body) {
            FieldBuilder fb = new FieldBuilder(type, name);
            body.accept(fb);
            members.add(fb);
            return this;
        }

        public ClassBuilder method(String returnType, String name, Consumer<MethodBuilder> body) {
            MethodBuilder mb = new MethodBuilder(returnType, name, kind == PsiClassImpl.Kind.ANNOTATION);
            if (kind == PsiClassImpl.Kind.INTERFACE || kind == PsiClassImpl.Kind.ANNOTATION) {
                mb.noBody = true;
                mb.defaults = List.of();
            }
            body.accept(mb);
            members.add(mb);
            return this;
        }

        public ClassBuilder constructor(Consumer<MethodBuilder> body) {
            MethodBuilder mb = new MethodBuilder(null, name, false);
            body.accept(mb);
            members.add(mb);
            return this;
        }

        public ClassBuilder innerClass(String name, Consumer<ClassBuilder> body) {
            return inner(PsiClassImpl.Kind.CLASS, name, body);
        }

        public ClassBuilder interfaceClass(String name, Consumer<ClassBuilder> body) {
            return inner(PsiClassImpl.Kind.INTERFACE, name, body);
        }

        public ClassBuilder enumClass(String name, Consumer<ClassBuilder> body) {
            return inner(PsiClassImpl.Kind.ENUM, name, body);
        }

        public ClassBuilder annotationType(String name, Consumer<ClassBuilder> body) {
            return inner(PsiClassImpl.Kind.ANNOTATION, name, body);
        }

        private ClassBuilder inner(PsiClassImpl.Kind k, String n, Consumer<ClassBuilder> body) {
            ClassBuilder cb = new ClassBuilder(k, n);
            body.accept(cb);
            members.add(cb);
            return this;
        }

        void emit(PsiTextOut out, StandInPsiElement parent) {
            PsiClassImpl c = out.open(parent, new PsiClassImpl(kind));
            emitModifierList(out, c, List.of("public"), true);
            // Keywords, punctuation and spaces written with text() get no nodes of their own,
            // while IntelliJ's tree has token and white-space leaves for them.
            out.text(switch (kind) {
                case INTERFACE -> "interface ";
                case ENUM -> "enum ";
                case RECORD -> "record ";
                case ANNOTATION -> "@interface ";
                default -> "class ";
            });
            out.node(c, new PsiIdentifierImpl(), name);
            if (!typeParameters.isEmpty()) {
                out.text("<");
                for (int i = 0; i < typeParameters.size(); i++) {
                    if (i > 0) {
                        out.text(", ");
                    }
                    // Type parameters become direct children of the class with no type parameter
                    // list around them, as IntelliJ has, and a bound written into the name stays
                    // part of that node's text.
                    out.node(c, new PsiTypeParameterImpl(), typeParameters.get(i));
                }
                out.text(">");
            }
            emitList(out, c, "extends", extendsTypes);
            emitList(out, c, "implements", implementsTypes);
            out.text(" {");
            out.indent();
            for (int i = 0; i < members.size(); i++) {
                out.newline();
                Object m = members.get(i);
                if (m instanceof FieldBuilder fb) {
                    fb.emit(out, c);
                } else if (m instanceof MethodBuilder mb) {
                    mb.emit(out, c);
                } else if (m instanceof ClassBuilder cb) {
                    cb.emit(out, c);
                }
                if (i + 1 < members.size() && !(m instanceof FieldBuilder && members.get(i + 1) instanceof FieldBuilder)) {
                    out.text("\n");
                }
            }
            out.dedent();
            out.newline();
            out.text("}");
            out.close(c);
        }

        private static void emitList(PsiTextOut out, PsiClassImpl c, String role, List<String> types) {
            if (types.isEmpty()) {
                out.open(c, new PsiReferenceListImpl(role));
                out.close((StandInPsiElement) c.getLastChild());
                return;
            }
            out.text(" " + role + " ");
            PsiReferenceListImpl l = out.open(c, new PsiReferenceListImpl(role));
            for (int i = 0; i < types.size(); i++) {
                if (i > 0) {
                    out.text(", ");
                }
                emitCodeReference(out, l, types.get(i));
            }
            out.close(l);
        }
    }

    /** A field. */
    public static final class FieldBuilder extends Declaration<FieldBuilder> {
        final String type;
        final String name;
        Expr initializer;

        FieldBuilder(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public FieldBuilder initializer(Expr value) {
            this.initializer = value;
            return this;
        }

        void emit(PsiTextOut out, StandInPsiElement parent) {
            PsiFieldImpl f = out.open(parent, new PsiFieldImpl());
            emitModifierList(out, f, List.of("private"), true);
            // A type is one type element over its text with no code reference inside, unlike
            // IntelliJ, where a class type's element holds one; return, parameter and local types
            // are written the same way.
            out.node(f, new PsiTypeElementImpl(), type);
            out.text(" ");
            out.node(f, new PsiIdentifierImpl(), name);
            if (initializer != null) {
                out.text(" = ");
                emitExpression(out, f, initializer);
            }
            out.text(";");
            out.close(f);
        }
    }

    /** A parameter. */
    public static final class ParameterBuilder extends Declaration<ParameterBuilder> {
        final String type;
        final String name;

        ParameterBuilder(String type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    /** A method or constructor and its body's statements. */
    public static final class MethodBuilder extends Declaration<MethodBuilder> {
        final String returnType;
        final String name;
        final boolean annotationMethod;
        final List<ParameterBuilder> params = new ArrayList<>();
        final List<Object[]> statements = new ArrayList<>();
        List<String> defaults = List.of("public");
        boolean noBody;
        String defaultValue;

        MethodBuilder(String returnType, String name, boolean annotationMethod) {
            this.returnType = returnType;
            this.name = name;
            this.annotationMethod = annotationMethod;
        }

        public MethodBuilder param(String type, String name) {
            params.add(new ParameterBuilder(type, name));
            return this;
        }

        /** A parameter with annotations, e.g. param("Long", "id", p -&gt; p.annotation("PathVariable")). */
        public MethodBuilder param(String type, String name, Consumer<ParameterBuilder> body) {
            ParameterBuilder pb = new ParameterBuilder(type, name);
            body.accept(pb);
            params.add(pb);
            return this;
        }

        /** An expression statement, e.g. call(Expr.call("repo.save", Expr.ref("book"))). */
        public MethodBuilder call(Expr expression) {
            statements.add(new Object[]{PsiStatementImpl.Kind.EXPRESSION, expression});
            return this;
        }

        public MethodBuilder returns(Expr expression) {
            statements.add(new Object[]{PsiStatementImpl.Kind.RETURN, expression});
            return this;
        }

        /** A local variable: Type name = value; */
        public MethodBuilder local(String type, String name, Expr value) {
            statements.add(new Object[]{PsiStatementImpl.Kind.DECLARATION, value, type, name});
            return this;
        }

        /** A statement kept as plain text (e.g. "if (x) y();"). */
        public MethodBuilder text(String statement) {
            statements.add(new Object[]{PsiStatementImpl.Kind.TEXT, statement});
            return this;
        }

        /** A method without a body (abstract, or in an interface). */
        public MethodBuilder noBody() {
            noBody = true;
            return this;
        }

        /** A body even in an interface (with the default modifier). */
        public MethodBuilder withBody() {
            noBody = false;
            return this;
        }

        /** An annotation element's default value, as written in Java. */
        public MethodBuilder defaultValue(String value) {
            defaultValue = value;
            return this;
        }

        void emit(PsiTextOut out, StandInPsiElement parent) {
            PsiMethodImpl m = out.open(parent, annotationMethod ? new PsiAnnotationMethodImpl() : new PsiMethodImpl());
            emitModifierList(out, m, defaults, true);
            if (returnType != null) {
                out.node(m, new PsiTypeElementImpl(), returnType);
                out.text(" ");
            }
            out.node(m, new PsiIdentifierImpl(), name);
            out.text("(");
            PsiParameterListImpl pl = out.open(m, new PsiParameterListImpl());
            for (int i = 0; i < params.size(); i++) {
                if (i > 0) {
                    out.text(", ");
                }
                ParameterBuilder pb = params.get(i);
                PsiParameterImpl p = out.open(pl, new PsiParameterImpl());
                pb.emitModifierList(out, p, List.of(), false);
                out.node(p, new PsiTypeElementImpl(), pb.type);
                out.text(" ");
                out.node(p, new PsiIdentifierImpl(), pb.name);
                out.close(p);
            }
            out.text(")");
            out.close(pl);
            if (defaultValue != null) {
                out.text(" default ");
                emitMemberValue(out, m, defaultValue);
            }
            if (noBody && statements.isEmpty()) {
                out.text(";");
            } else {
                out.text(" ");
                PsiCodeBlockImpl block = out.open(m, new PsiCodeBlockImpl());
                out.text("{");
                out.indent();
                for (Object[] s : statements) {
                    out.newline();
                    emitStatement(out, block, s);
                }
                out.dedent();
                out.newline();
                out.text("}");
                out.close(block);
            }
            out.close(m);
        }

        private static void emitStatement(PsiTextOut out, PsiCodeBlockImpl block, Object[] s) {
            PsiStatementImpl.Kind kind = (PsiStatementImpl.Kind) s[0];
            PsiStatementImpl st = out.open(block, new PsiStatementImpl(kind));
            switch (kind) {
                case EXPRESSION -> {
                    emitExpression(out, st, (Expr) s[1]);
                    out.text(";");
                }
                case RETURN -> {
                    out.text("return ");
                    emitExpression(out, st, (Expr) s[1]);
                    out.text(";");
                }
                case DECLARATION -> {
                    PsiLocalVariableImpl v = out.open(st, new PsiLocalVariableImpl());
                    PsiModifierListImpl ml = out.open(v, new PsiModifierListImpl(List.of()));
                    out.close(ml);
                    out.node(v, new PsiTypeElementImpl(), (String) s[2]);
                    out.text(" ");
                    out.node(v, new PsiIdentifierImpl(), (String) s[3]);
                    if (s[1] != null) {
                        out.text(" = ");
                        emitExpression(out, v, (Expr) s[1]);
                    }
                    out.close(v);
                    out.text(";");
                }
                // A text statement is written under a statement node with no child nodes, where
                // IntelliJ's parser would build the statement's own tree, e.g. the if and its call
                // for "if (x) y();".
                default -> out.text((String) s[1]);
            }
            out.close(st);
        }
    }

    // ---- writing pieces -------------------------------------------------------------------------

    /** A class name as written (maybe qualified, maybe with type arguments) as a code reference. */
    static void emitCodeReference(PsiTextOut out, StandInPsiElement parent, String written) {
        String name = written.trim();
        int lt = name.indexOf('<');
        String base = lt < 0 ? name : name.substring(0, lt);
        // type arguments are read where they are written
        PsiType[] args = lt < 0 ? PsiType.EMPTY_ARRAY
                : JavaResolver.typeFromText(parent, name) instanceof PsiClassTypeImpl ct ? ct.getParameters() : PsiType.EMPTY_ARRAY;
        PsiJavaCodeReferenceElementImpl ref = out.open(parent, new PsiJavaCodeReferenceElementImpl(base, args));
        int dot = base.lastIndexOf('.');
        if (dot > 0) {
            emitCodeReference(out, ref, base.substring(0, dot));
            out.text(".");
        }
        out.node(ref, new PsiIdentifierImpl(), base.substring(dot + 1));
        if (lt >= 0) {
            // Type arguments are written as plain text after the name, with no reference parameter
            // list node as in IntelliJ; the types the reference gets come from
            // JavaResolver.typeFromText instead.
            out.text(name.substring(lt));
        }
        out.close(ref);
    }

    static void emitAnnotation(PsiTextOut out, StandInPsiElement parent, String[] a) {
        PsiAnnotationImpl ann = out.open(parent, new PsiAnnotationImpl());
        out.text("@");
        emitCodeReference(out, ann, a[0]);
        if (a.length > 1) {
            out.text("(");
            PsiAnnotationParameterListImpl pl = out.open(ann, new PsiAnnotationParameterListImpl());
            for (int i = 1; i < a.length; i++) {
                if (i > 1) {
                    out.text(", ");
                }
                String arg = a[i].trim();
                String name = null;
                String value = arg;
                int eq = arg.indexOf('=');
                if (eq > 0 && arg.substring(0, eq).trim().matches("[A-Za-z_$][A-Za-z0-9_$]*") && !arg.startsWith("\"")) {
                    name = arg.substring(0, eq).trim();
                    value = arg.substring(eq + 1).trim();
                }
                PsiNameValuePairImpl pair = out.open(pl, new PsiNameValuePairImpl(name));
                if (name != null) {
                    out.node(pair, new PsiIdentifierImpl(), name);
                    out.text(" = ");
                }
                emitMemberValue(out, pair, value);
                out.close(pair);
            }
            out.close(pl);
            out.text(")");
        } else {
            out.open(ann, new PsiAnnotationParameterListImpl());
            out.close((StandInPsiElement) ann.getLastChild());
        }
        out.close(ann);
    }

    /** An annotation attribute value as written: a literal, {items}, a name, or other code. */
    static void emitMemberValue(PsiTextOut out, StandInPsiElement parent, String value) {
        String v = value.trim();
        if (v.startsWith("{") && v.endsWith("}")) {
            PsiArrayInitializerMemberValueImpl arr = out.open(parent, new PsiArrayInitializerMemberValueImpl());
            out.text("{");
            List<String> items = JavaResolver.splitTopLevel(v.substring(1, v.length() - 1));
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    out.text(", ");
                }
                emitMemberValue(out, arr, items.get(i));
            }
            out.text("}");
            out.close(arr);
        } else {
            emitExpression(out, parent, valueExpr(v));
        }
    }

    private static Expr valueExpr(String v) {
        // With no parser, the value's kind is guessed from its text: a quoted or numeric value or
        // true, false or null becomes a literal written as given, a dotted name such as
        // RequestMethod.GET a chain of reference expressions, and anything else, such as "1 + 2",
        // one text node, where IntelliJ would build a binary expression.
        if (v.startsWith("\"") || v.startsWith("'") || v.matches("-?[0-9][0-9_.xXa-fA-FlLdDfF]*|true|false|null")) {
            return Expr.num(v);
        }
        if (v.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
            return Expr.ref(v);
        }
        return Expr.text(v);
    }

    /** Writes an expression as Java. */
    static void emitExpression(PsiTextOut out, StandInPsiElement parent, Expr e) {
        switch (e.kind) {
            case REF -> {
                PsiReferenceExpressionImpl ref = out.open(parent, new PsiReferenceExpressionImpl());
                if (e.target != null) {
                    emitExpression(out, ref, e.target);
                    out.text(".");
                }
                out.node(ref, new PsiIdentifierImpl(), e.text);
                out.close(ref);
            }
            case CALL -> {
                if (e.target.kind != Expr.Kind.REF) {
                    throw new IllegalArgumentException("A Java call needs a method name: " + e.target.kind);
                }
                PsiMethodCallExpressionImpl call = out.open(parent, new PsiMethodCallExpressionImpl());
                emitExpression(out, call, e.target);
                emitArguments(out, call, e.items);
                out.close(call);
            }
            case NEW -> {
                PsiNewExpressionImpl n = out.open(parent, new PsiNewExpressionImpl());
                out.text("new ");
                emitCodeReference(out, n, e.text);
                emitArguments(out, n, e.items);
                out.close(n);
            }
            case STR -> out.node(parent, new PsiLiteralExpressionImpl(),
                    "\"" + e.text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"");
            case NUM -> out.node(parent, new PsiLiteralExpressionImpl(), e.text);
            // Text is kept as one node without inner structure, where IntelliJ's parser would give
            // the expression its own tree.
            case TEXT -> out.node(parent, new PsiTextExpressionImpl(), e.text);
            default -> throw new IllegalArgumentException("Not a Java expression: " + e.kind);
        }
    }

    private static void emitArguments(PsiTextOut out, StandInPsiElement parent, List<Expr> args) {
        PsiExpressionListImpl list = out.open(parent, new PsiExpressionListImpl());
        out.text("(");
        for (int i = 0; i < args.size(); i++) {
            if (i > 0) {
                out.text(", ");
            }
            emitExpression(out, list, args.get(i));
        }
        out.text(")");
        out.close(list);
    }
}
