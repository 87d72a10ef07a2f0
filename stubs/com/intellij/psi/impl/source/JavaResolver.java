// Part of the IntelliJ IDEA stand-in: Java name resolution over the project's and libraries' PSI.
package com.intellij.psi.impl.source;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.psi.PsiArrayType;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiCodeBlock;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiImportStatement;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiParameter;
import com.intellij.psi.PsiPrimitiveType;
import com.intellij.psi.PsiStatement;
import com.intellij.psi.PsiType;
import com.intellij.psi.PsiTypeParameter;
import com.intellij.psi.PsiVariable;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves Java names the way the IDE does, with the stand-in's PSI as the index: a class name
 * through the enclosing classes, the file's single-type imports, its package, its on-demand
 * imports and java.lang; a qualified name directly. Classes are looked for in the project's Java
 * files, then in library files, then (as the IDE finds them in the JDK or a jar) among the classes
 * the JVM running the stand-in can load, which become library PSI generated from reflection. A name
 * that a file imports but nothing declares becomes a bare library class of that name (an
 * annotation type when it is used as an annotation).
 */
public final class JavaResolver {
    private static final Key<Map<String, PsiClass>> LIBRARY_CLASSES = Key.create("JavaResolver.libraryClasses");

    private JavaResolver() {
    }

    // ---- classes -----------------------------------------------------------------------------

    /** The class of that qualified name in the project, its library files or the JVM's libraries; else null. */
    public static PsiClass findClass(Project project, String qualifiedName) {
        if (project == null || qualifiedName == null || qualifiedName.isEmpty()) {
            return null;
        }
        for (PsiFile f : PsiManager.getInstance(project).getAllFiles()) {
            if (f instanceof PsiJavaFile jf) {
                PsiClass c = findIn(jf, qualifiedName);
                if (c != null) {
                    return c;
                }
            }
        }
        Map<String, PsiClass> libs = libraryClasses(project);
        PsiClass known = libs.get(qualifiedName);
        if (known != null) {
            return known;
        }
        PsiClass reflected = reflectedClass(project, qualifiedName);
        if (reflected != null) {
            libs.put(qualifiedName, reflected);
        }
        return reflected;
    }

    private static PsiClass findIn(PsiJavaFile file, String qualifiedName) {
        String pkg = file.getPackageName();
        String prefix = pkg.isEmpty() ? "" : pkg + ".";
        if (!qualifiedName.startsWith(prefix)) {
            return null;
        }
        for (PsiClass c : file.getClasses()) {
            PsiClass found = findNested(c, qualifiedName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static PsiClass findNested(PsiClass c, String qualifiedName) {
        String qn = c.getQualifiedName();
        if (qualifiedName.equals(qn)) {
            return c;
        }
        if (qn != null && qualifiedName.startsWith(qn + ".")) {
            for (PsiClass inner : c.getInnerClasses()) {
                PsiClass found = findNested(inner, qualifiedName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Map<String, PsiClass> libraryClasses(Project project) {
        synchronized (project) {
            Map<String, PsiClass> m = project.getUserData(LIBRARY_CLASSES);
            if (m == null) {
                m = new ConcurrentHashMap<>();
                project.putUserData(LIBRARY_CLASSES, m);
            }
            return m;
        }
    }

    /**
     * The class of that name, or, when nothing declares it, a bare library class of that name (an
     * annotation type when asked for one), made once per project.
     */
    public static PsiClass findOrMakeLibraryClass(Project project, String qualifiedName, boolean annotation) {
        PsiClass c = findClass(project, qualifiedName);
        if (c != null) {
            return c;
        }
        Map<String, PsiClass> libs = libraryClasses(project);
        return libs.computeIfAbsent(qualifiedName, qn -> {
            int dot = qn.lastIndexOf('.');
            JavaPsiBuilder b = JavaPsiBuilder.file(project, dot < 0 ? "" : qn.substring(0, dot));
            String name = qn.substring(dot + 1);
            if (annotation) {
                b.annotationType(name, x -> x.modifiers("public"));
            } else {
                b.clazz(name, x -> x.modifiers("public"));
            }
            return b.buildLibrary().getClasses()[0];
        });
    }

    /** The class a name written in the code at the context refers to, or null. */
    public static PsiClass resolveClassName(PsiElement context, String written) {
        return resolveClassName(context, written, false);
    }

    /** As {@link #resolveClassName(PsiElement, String)}; annotation: the name is used as an annotation. */
    public static PsiClass resolveClassName(PsiElement context, String written, boolean annotation) {
        if (context == null || written == null) {
            return null;
        }
        String name = stripTypeArguments(written).trim();
        Project project = context.getProject();
        if (name.contains(".")) {
            PsiClass direct = findClass(project, name);
            if (direct != null) {
                return direct;
            }
            int dot = name.indexOf('.');
            PsiClass outer = resolveClassName(context, name.substring(0, dot), false);
            if (outer != null) {
                return findClass(project, outer.getQualifiedName() + name.substring(dot));
            }
            return null;
        }
        // type parameters and classes of the enclosing classes
        for (PsiElement e = context; e != null && !(e instanceof PsiFile); e = e.getParent()) {
            if (e instanceof PsiClass c) {
                // A name that matches a type parameter of an enclosing class gives null here,
                // unlike the IDE, where it resolves to that PsiTypeParameter, which is itself a
                // PsiClass.
                for (PsiTypeParameter tp : c.getTypeParameters()) {
                    if (name.equals(tp.getName())) {
                        return null;
                    }
                }
                if (name.equals(c.getName())) {
                    return c;
                }
                // Only inner classes declared in the enclosing class itself are seen here, while
                // the IDE also finds member classes inherited from its supertypes.
                for (PsiClass inner : c.getInnerClasses()) {
                    if (name.equals(inner.getName())) {
                        return inner;
                    }
                }
            }
        }
        PsiFile file = context.getContainingFile();
        if (!(file instanceof PsiJavaFile jf)) {
            return findClass(project, "java.lang." + name);
        }
        List<String> onDemand = new ArrayList<>();
        if (jf.getImportList() != null) {
            for (PsiImportStatement is : jf.getImportList().getImportStatements()) {
                String qn = is.getQualifiedName();
                if (is.isOnDemand()) {
                    onDemand.add(qn);
                } else if (qn.equals(name) || qn.endsWith("." + name)) {
                    return findOrMakeLibraryClass(project, qn, annotation);
                }
            }
        }
        String pkg = jf.getPackageName();
        PsiClass samePackage = findClass(project, pkg.isEmpty() ? name : pkg + "." + name);
        if (samePackage != null) {
            return samePackage;
        }
        // The first on-demand import that has the name wins here, while the IDE treats a name that
        // two on-demand imports both supply as ambiguous and does not resolve it.
        for (String p : onDemand) {
            PsiClass c = findClass(project, p + "." + name);
            if (c != null) {
                return c;
            }
        }
        return findClass(project, "java.lang." + name);
    }

    static String stripTypeArguments(String text) {
        int lt = text.indexOf('<');
        String s = lt >= 0 ? text.substring(0, lt) : text;
        while (s.endsWith("[]")) {
            s = s.substring(0, s.length() - 2);
        }
        return s.trim();
    }

    // ---- types -------------------------------------------------------------------------------

    /** The class type of a qualified name (resolving it lazily); null for an empty name. */
    public static PsiClassType typeByName(Project project, String qualifiedName) {
        if (qualifiedName == null || qualifiedName.isEmpty()) {
            return null;
        }
        PsiClass c = findClass(project, qualifiedName);
        return c != null ? new PsiClassTypeImpl(c, PsiType.EMPTY_ARRAY) : new PsiClassTypeImpl(project, qualifiedName);
    }

    /** The type a type text written at the context means, e.g. "List&lt;Book&gt;", "int", "String[]". */
    public static PsiType typeFromText(PsiElement context, String text) {
        String t = text.trim();
        if (t.endsWith("...")) {
            return new PsiArrayType(typeFromText(context, t.substring(0, t.length() - 3)));
        }
        if (t.endsWith("[]")) {
            return new PsiArrayType(typeFromText(context, t.substring(0, t.length() - 2)));
        }
        PsiPrimitiveType p = PsiPrimitiveType.forName(t);
        if (p != null) {
            return p;
        }
        int lt = t.indexOf('<');
        if (lt < 0) {
            return new PsiClassTypeImpl(context, t, PsiType.EMPTY_ARRAY);
        }
        String base = t.substring(0, lt).trim();
        List<String> args = splitTopLevel(t.substring(lt + 1, t.lastIndexOf('>')));
        List<PsiType> types = new ArrayList<>();
        for (String a : args) {
            String at = a.trim();
            // A wildcard argument becomes its bound, or Object for a bare "?", so "List<? super
            // Integer>" yields List<Integer>; the IDE gives a PsiWildcardType that keeps the
            // extends or super kind.
            if (at.startsWith("?")) {
                String bound = at.substring(1).trim();
                if (bound.startsWith("extends ")) {
                    types.add(typeFromText(context, bound.substring(8)));
                } else if (bound.startsWith("super ")) {
                    types.add(typeFromText(context, bound.substring(6)));
                } else {
                    types.add(typeByName(context.getProject(), "java.lang.Object"));
                }
            } else {
                types.add(typeFromText(context, at));
            }
        }
        return new PsiClassTypeImpl(context, base, types.toArray(PsiType.EMPTY_ARRAY));
    }

    /** Splits "A, B<C, D>, E" at its top-level commas. */
    public static List<String> splitTopLevel(String s) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int from = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '<' || c == '(' || c == '[' || c == '{') {
                depth++;
            } else if (c == '>' || c == ')' || c == ']' || c == '}') {
                depth--;
            } else if (c == ',' && depth == 0) {
                parts.add(s.substring(from, i).trim());
                from = i + 1;
            }
        }
        if (!s.substring(from).isBlank()) {
            parts.add(s.substring(from).trim());
        }
        return parts;
    }

    /**
     * The type arguments that a class type gives its supertype of that qualified name (walking the
     * supertypes and substituting type parameters), or null when it is no subtype of it.
     */
    public static PsiType[] superTypeArguments(PsiClassType type, String superQualifiedName) {
        return superTypeArguments(type, superQualifiedName, 0);
    }

    private static PsiType[] superTypeArguments(PsiClassType type, String superQualifiedName, int depth) {
        PsiClass c = type.resolve();
        if (c == null || depth > 30) {
            return null;
        }
        Map<String, PsiType> subst = substitution(c, type);
        if (superQualifiedName.equals(c.getQualifiedName())) {
            PsiTypeParameter[] tps = c.getTypeParameters();
            PsiType[] out = new PsiType[tps.length];
            for (int i = 0; i < tps.length; i++) {
                out[i] = subst.get(tps[i].getName());
            }
            return out;
        }
        for (PsiClassType st : c.getSuperTypes()) {
            PsiType[] r = superTypeArguments((PsiClassType) substitute(st, subst), superQualifiedName, depth + 1);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The class's type parameters mapped to the arguments of the type. */
    public static Map<String, PsiType> substitution(PsiClass c, PsiClassType type) {
        Map<String, PsiType> m = new HashMap<>();
        PsiTypeParameter[] tps = c.getTypeParameters();
        PsiType[] args = type.getParameters();
        for (int i = 0; i < tps.length && i < args.length; i++) {
            m.put(tps[i].getName(), args[i]);
        }
        return m;
    }

    /** The type with its type-parameter names replaced as the map says. */
    public static PsiType substitute(PsiType t, Map<String, PsiType> subst) {
        if (subst.isEmpty() || t == null) {
            return t;
        }
        if (t instanceof PsiArrayType at) {
            return new PsiArrayType(substitute(at.getComponentType(), subst));
        }
        if (t instanceof PsiClassTypeImpl ct) {
            if (ct.getParameters().length == 0 && subst.containsKey(ct.writtenName())) {
                return subst.get(ct.writtenName());
            }
            PsiType[] args = ct.getParameters();
            PsiType[] out = new PsiType[args.length];
            for (int i = 0; i < args.length; i++) {
                out[i] = substitute(args[i], subst);
            }
            return ct.withParameters(out);
        }
        return t;
    }

    // ---- variables and members ---------------------------------------------------------------

    /** The variable, field or class a simple name written at the context refers to. */
    public static PsiElement resolveSimpleName(PsiElement context, String name) {
        PsiElement prev = context;
        // Only earlier statements of enclosing code blocks, method parameters and fields
        // (inherited ones too) are searched, so lambda and catch parameters and statically
        // imported fields are not found here, though the IDE resolves them.
        for (PsiElement e = context.getParent(); e != null && !(e instanceof PsiFile); prev = e, e = e.getParent()) {
            if (e instanceof PsiCodeBlock block) {
                for (PsiStatement s : block.getStatements()) {
                    if (s == prev) {
                        break;
                    }
                    for (PsiElement d : s.getChildren()) {
                        if (d instanceof PsiVariable v && name.equals(v.getName())) {
                            return v;
                        }
                    }
                }
            } else if (e instanceof PsiMethod m) {
                for (PsiParameter p : m.getParameterList().getParameters()) {
                    if (name.equals(p.getName())) {
                        return p;
                    }
                }
            } else if (e instanceof PsiClass c) {
                PsiField f = c.findFieldByName(name, true);
                if (f != null) {
                    return f;
                }
            }
        }
        return resolveClassName(context, name);
    }

    /** The method of that name (and, when one fits, that argument count) of the class or its supers. */
    public static PsiMethod findMethod(PsiClass c, String name, int argCount) {
        PsiMethod[] ms = c.findMethodsByName(name, true);
        for (PsiMethod m : ms) {
            if (m.getParameterList().getParametersCount() == argCount) {
                return m;
            }
        }
        return ms.length > 0 ? ms[0] : null;
    }

    /**
     * The type of a member reached through a qualifier of the given type: its declared type with
     * the qualifier type's arguments put in for the type parameters of the class that declares it.
     */
    public static PsiType memberType(PsiClassType qualifierType, PsiElement member, PsiType declared) {
        if (qualifierType == null || declared == null) {
            return declared;
        }
        PsiClass owner = member instanceof PsiMethod m ? m.getContainingClass() : member instanceof PsiField f ? f.getContainingClass() : null;
        if (owner == null || owner.getQualifiedName() == null) {
            return declared;
        }
        PsiType[] args = superTypeArguments(qualifierType, owner.getQualifiedName());
        if (args == null) {
            return declared;
        }
        Map<String, PsiType> m = new HashMap<>();
        PsiTypeParameter[] tps = owner.getTypeParameters();
        for (int i = 0; i < tps.length && i < args.length; i++) {
            if (args[i] != null) {
                m.put(tps[i].getName(), args[i]);
            }
        }
        return substitute(declared, m);
    }

    // ---- classes the JVM can load --------------------------------------------------------------

    private static PsiClass reflectedClass(Project project, String qualifiedName) {
        Class<?> c = load(qualifiedName);
        if (c == null || c.isArray() || c.isPrimitive() || c.isAnonymousClass() || c.isLocalClass()) {
            return null;
        }
        Class<?> top = c;
        while (top.getDeclaringClass() != null) {
            top = top.getDeclaringClass();
        }
        JavaPsiBuilder b = JavaPsiBuilder.file(project, top.getPackageName());
        declareReflected(b, null, top);
        PsiJavaFile f = b.buildLibrary();
        return findIn(f, qualifiedName);
    }

    private static Class<?> load(String qualifiedName) {
        String n = qualifiedName;
        while (true) {
            try {
                return Class.forName(n, false, JavaResolver.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) {
                    return null;
                }
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private static void declareReflected(JavaPsiBuilder b, JavaPsiBuilder.ClassBuilder outer, Class<?> c) {
        java.util.function.Consumer<JavaPsiBuilder.ClassBuilder> body = cb -> {
            cb.modifiers(Modifier.toString(c.getModifiers() & (Modifier.PUBLIC | Modifier.PROTECTED | Modifier.STATIC
                    | (c.isInterface() ? 0 : Modifier.ABSTRACT | Modifier.FINAL))).split(" "));
            for (TypeVariable<?> tv : c.getTypeParameters()) {
                cb.typeParameter(tv.getName());
            }
            if (!c.isInterface() && !c.isEnum() && c.getGenericSuperclass() != null && c.getSuperclass() != Object.class
                    && !c.isRecord()) {
                cb.extendsType(typeText(c.getGenericSuperclass()));
            }
            for (Type i : c.getGenericInterfaces()) {
                if (c.isAnnotation() && i == java.lang.annotation.Annotation.class) {
                    continue;
                }
                if (c.isInterface()) {
                    cb.extendsType(typeText(i));
                } else {
                    cb.implementsType(typeText(i));
                }
            }
            // Only public methods and public nested classes of a loaded class are declared, with
            // no fields or constructors, while the IDE's PSI for a compiled class also shows those
            // members.
            for (Method m : c.getDeclaredMethods()) {
                if (!Modifier.isPublic(m.getModifiers()) || m.isSynthetic() || m.isBridge()) {
                    continue;
                }
                List<String> params = new ArrayList<>();
                Type[] pts = m.getGenericParameterTypes();
                for (int i = 0; i < pts.length; i++) {
                    params.add(typeText(pts[i]) + " p" + i);
                }
                String ret = typeText(m.getGenericReturnType());
                Object def = c.isAnnotation() ? m.getDefaultValue() : null;
                cb.method(ret, m.getName(), mb -> {
                    if (Modifier.isStatic(m.getModifiers())) {
                        mb.modifiers("static");
                    }
                    if (m.isDefault()) {
                        mb.modifiers("default");
                    }
                    params.forEach(p -> {
                        int sp = p.lastIndexOf(' ');
                        mb.param(p.substring(0, sp), p.substring(sp + 1));
                    });
                    if (def != null) {
                        mb.defaultValue(literal(def));
                    }
                });
            }
            for (Class<?> inner : c.getDeclaredClasses()) {
                if (Modifier.isPublic(inner.getModifiers())) {
                    declareReflected(b, cb, inner);
                }
            }
        };
        String name = c.getSimpleName();
        if (outer == null) {
            if (c.isAnnotation()) {
                b.annotationType(name, body);
            } else if (c.isInterface()) {
                b.interfaceClass(name, body);
            } else if (c.isEnum()) {
                b.enumClass(name, body);
            } else {
                b.clazz(name, body);
            }
        } else if (c.isAnnotation()) {
            outer.annotationType(name, body);
        } else if (c.isInterface()) {
            outer.interfaceClass(name, body);
        } else if (c.isEnum()) {
            outer.enumClass(name, body);
        } else {
            outer.innerClass(name, body);
        }
    }

    private static String literal(Object v) {
        if (v instanceof String s) {
            return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        if (v instanceof Character ch) {
            return "'" + ch + "'";
        }
        if (v instanceof Class<?> k) {
            return k.getCanonicalName() + ".class";
        }
        if (v instanceof Enum<?> en) {
            return en.getDeclaringClass().getCanonicalName() + "." + en.name();
        }
        if (v.getClass().isArray()) {
            List<String> items = new ArrayList<>();
            for (int i = 0; i < java.lang.reflect.Array.getLength(v); i++) {
                items.add(literal(java.lang.reflect.Array.get(v, i)));
            }
            return "{" + String.join(", ", items) + "}";
        }
        if (v instanceof Long l) {
            return l + "L";
        }
        return String.valueOf(v);
    }

    private static String typeText(Type t) {
        if (t instanceof Class<?> k) {
            return k.isArray() ? typeText(k.getComponentType()) + "[]" : k.getCanonicalName() == null ? k.getName() : k.getCanonicalName();
        }
        if (t instanceof ParameterizedType pt) {
            List<String> args = new ArrayList<>();
            for (Type a : pt.getActualTypeArguments()) {
                args.add(typeText(a));
            }
            return typeText(pt.getRawType()) + "<" + String.join(", ", args) + ">";
        }
        if (t instanceof TypeVariable<?> tv) {
            return tv.getName();
        }
        if (t instanceof WildcardType w) {
            if (w.getLowerBounds().length > 0) {
                return "? super " + typeText(w.getLowerBounds()[0]);
            }
            Type[] ub = w.getUpperBounds();
            return ub.length == 0 || ub[0] == Object.class ? "?" : "? extends " + typeText(ub[0]);
        }
        if (t instanceof GenericArrayType g) {
            return typeText(g.getGenericComponentType()) + "[]";
        }
        return t.getTypeName();
    }
}
