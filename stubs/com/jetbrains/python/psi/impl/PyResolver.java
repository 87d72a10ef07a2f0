// Part of the Python support stand-in: resolves Python names over the project's and libraries' modules.
package com.jetbrains.python.psi.impl;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFromImportStatement;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyImportElement;
import com.jetbrains.python.psi.PyImportStatement;
import com.jetbrains.python.psi.PyParenthesizedExpression;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.PyStatementList;
import com.jetbrains.python.psi.PyTargetExpression;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves Python names as the IDE does: a name through the enclosing function's and the module's
 * definitions and imports; an import through the modules (project modules by their path under a
 * source or content root, library modules by the name they were built with, packages through their
 * __init__ module's own imports); a.b through the module, class or (for a name assigned a call of a
 * class) instance that a stands for, with class attributes looked up along the superclasses. A name
 * imported from a module that no project or library file provides becomes a library class of that
 * qualified name (and an attribute of such a class a library function of it), as the IDE would find
 * it in an installed package.
 */
public final class PyResolver {
    private static final Key<Map<String, PsiElement>> SYNTHETIC = Key.create("PyResolver.synthetic");
    private static final int MAX_DEPTH = 40;

    private PyResolver() {
    }

    // ---- modules ---------------------------------------------------------------------------------

    /** A module's qualified name: its path under the closest source (else content) root, or the project folder. */
    public static String moduleNameOf(PsiFile file) {
        if (file instanceof PyFileImpl pf && pf.getModuleNameOverride() != null) {
            return pf.getModuleNameOverride();
        }
        VirtualFile vf = file == null ? null : file.getVirtualFile();
        if (vf == null) {
            return null;
        }
        Project project = file.getProject();
        VirtualFile best = null;
        for (Module m : ModuleManager.getInstance(project).getModules()) {
            ModuleRootManager rm = ModuleRootManager.getInstance(m);
            for (VirtualFile root : rm.getSourceRoots(true)) {
                best = closer(best, root, vf);
            }
            if (best == null) {
                for (VirtualFile root : rm.getContentRoots()) {
                    best = closer(best, root, vf);
                }
            }
        }
        if (best == null) {
            best = project.getBaseDir();
        }
        String path = vf.getPath();
        String rel = best != null && path.startsWith(best.getPath() + "/") ? path.substring(best.getPath().length() + 1) : vf.getName();
        if (rel.endsWith(".py")) {
            rel = rel.substring(0, rel.length() - 3);
        }
        if (rel.endsWith("/__init__") || rel.equals("__init__")) {
            rel = rel.equals("__init__") ? "" : rel.substring(0, rel.length() - 9);
        }
        return rel.replace('/', '.');
    }

    private static VirtualFile closer(VirtualFile best, VirtualFile root, VirtualFile file) {
        if (!file.getPath().startsWith(root.getPath() + "/")) {
            return best;
        }
        return best == null || root.getPath().length() > best.getPath().length() ? root : best;
    }

    /** The project or library module of that qualified name, or null. */
    public static PyFile findModule(Project project, String qualifiedName) {
        for (PsiFile f : PsiManager.getInstance(project).getAllFiles()) {
            if (f instanceof PyFileImpl pf && qualifiedName.equals(pf.getModuleName())) {
                return pf;
            }
        }
        return null;
    }

    // ---- references ------------------------------------------------------------------------------

    /** What the reference's name refers to: a class, function, assigned name, module, or null. */
    public static PsiElement resolveReference(PyReferenceExpression ref) {
        return resolveReference(ref, 0);
    }

    private static PsiElement resolveReference(PyReferenceExpression ref, int depth) {
        if (!ref.isValid() || depth > MAX_DEPTH) {
            return null;
        }
        String name = ref.getReferencedName();
        PyExpression q = ref.getQualifier();
        if (q == null) {
            return resolveName(ref, name, depth + 1);
        }
        PsiElement owner = valueOwner(q, depth + 1);
        return owner == null ? null : member(owner, name, depth + 1);
    }

    /** What an expression written as a superclass or callee refers to. */
    public static PsiElement resolveExpression(PyExpression e) {
        if (e instanceof PyReferenceExpression r) {
            return resolveReference(r);
        }
        if (e instanceof PyParenthesizedExpression p) {
            return resolveExpression(p.getContainedExpression());
        }
        return null;
    }

    /** The module, class or instance's class an expression stands for, for looking up its attributes. */
    private static PsiElement valueOwner(PyExpression e, int depth) {
        if (depth > MAX_DEPTH) {
            return null;
        }
        if (e instanceof PyParenthesizedExpression p) {
            return valueOwner(p.getContainedExpression(), depth + 1);
        }
        if (e instanceof PyCallExpression call) {
            PsiElement callee = call.getCallee() instanceof PyReferenceExpression r ? resolveReference(r, depth + 1) : null;
            return callee instanceof PyClass c ? c : null;
        }
        if (e instanceof PyReferenceExpression r) {
            PsiElement target = resolveReference(r, depth + 1);
            if (target instanceof PyFile || target instanceof PyClass) {
                return target;
            }
            if (target instanceof PyTargetExpression t && t.findAssignedValue() != null) {
                return valueOwner(t.findAssignedValue(), depth + 1);
            }
        }
        return null;
    }

    /** A simple name at the context: the enclosing functions' assignments, then the module's names. */
    private static PsiElement resolveName(PsiElement context, String name, int depth) {
        // Only enclosing functions and the module are searched, so a builtin name such as len
        // resolves to null here, while the IDE finds it in the interpreter's builtins.
        for (PsiElement e = context.getParent(); e != null && !(e instanceof PsiFile); e = e.getParent()) {
            if (e instanceof PyFunction f && f.getStatementList() != null) {
                PsiElement local = inStatements(List.of(f.getStatementList().getStatements()), name, depth);
                if (local != null) {
                    return local;
                }
            }
        }
        PsiFile file = context.getContainingFile();
        return file instanceof PyFile pf ? inModule(pf, name, depth) : null;
    }

    private static PsiElement inStatements(List<PyStatement> statements, String name, int depth) {
        PsiElement found = null;
        // Only the direct statements of a body are scanned, so a name bound inside an if, try, for
        // or with block is not found, unlike in the IDE's resolve.
        for (PyStatement s : statements) {
            if ((s instanceof PyClass || s instanceof PyFunction) && name.equals(((com.intellij.psi.PsiNamedElement) s).getName())) {
                found = s;
            } else if (s instanceof PyAssignmentStatement a) {
                for (PyExpression t : a.getTargets()) {
                    if (t instanceof PyTargetExpression te && name.equals(te.getName())) {
                        found = te;
                    }
                }
            } else if (s instanceof PyFromImportStatement || s instanceof PyImportStatement) {
                PyImportElement[] els = s instanceof PyFromImportStatement fi ? fi.getImportElements()
                        : ((PyImportStatement) s).getImportElements();
                for (PyImportElement el : els) {
                    if (name.equals(el.getVisibleName())) {
                        PsiElement r = resolveImport(el, depth + 1);
                        if (r != null) {
                            found = r;
                        }
                    }
                }
            }
        }
        return found;
    }

    private static PsiElement inModule(PyFile module, String name, int depth) {
        return inStatements(module.getStatements(), name, depth);
    }

    /** What an import element binds: a module, or a module's member. */
    private static PsiElement resolveImport(PyImportElement el, int depth) {
        Project project = el.getProject();
        if (el.getParent() instanceof PyFromImportStatement from) {
            String source = absolute(from.getImportSourceText(), el.getContainingFile());
            PyFile module = findModule(project, source);
            if (module != null) {
                PsiElement m = member(module, el.getImportedName(), depth + 1);
                if (m != null) {
                    return m;
                }
            }
            PyFile sub = findModule(project, source + "." + el.getImportedName());
            if (sub != null) {
                return sub;
            }
            // When no project or library module provides the name, this stub invents an empty
            // library class of that qualified name; the IDE leaves such an import unresolved.
            return synthetic(project, source + "." + el.getImportedName(), Kind.CLASS);
        }
        String imported = el.getAsName() != null ? el.getImportedName()
                : el.getImportedName().contains(".") ? el.getImportedName().substring(0, el.getImportedName().indexOf('.')) : el.getImportedName();
        PyFile module = findModule(project, imported);
        // Likewise, a plain import of a module that no file provides becomes an empty synthetic
        // module here, where the IDE would resolve it to nothing.
        return module != null ? module : synthetic(project, imported, Kind.MODULE);
    }

    private static String absolute(String source, PsiFile file) {
        if (!source.startsWith(".")) {
            return source;
        }
        String current = moduleNameOf(file);
        String pkg = current == null ? "" : current;
        // A package's module: its __init__.py, or a library module that has submodules.
        boolean isInit = file.getName().equals("__init__.py") || current != null && PsiManager.getInstance(file.getProject())
                .getLibraryFiles().stream().anyMatch(f -> f instanceof PyFileImpl m && m.getModuleName() != null
                        && m.getModuleName().startsWith(current + "."));
        if (!isInit) {
            pkg = pkg.contains(".") ? pkg.substring(0, pkg.lastIndexOf('.')) : "";
        }
        int dots = 0;
        while (dots < source.length() && source.charAt(dots) == '.') {
            dots++;
        }
        for (int i = 1; i < dots; i++) {
            pkg = pkg.contains(".") ? pkg.substring(0, pkg.lastIndexOf('.')) : "";
        }
        String rest = source.substring(dots);
        return pkg.isEmpty() ? rest : rest.isEmpty() ? pkg : pkg + "." + rest;
    }

    /** An attribute of a module or class (its superclasses too). */
    private static PsiElement member(PsiElement owner, String name, int depth) {
        if (depth > MAX_DEPTH) {
            return null;
        }
        if (owner instanceof PyFile module) {
            PsiElement m = inModule(module, name, depth + 1);
            if (m != null) {
                return m;
            }
            String mn = module instanceof PyFileImpl pf ? pf.getModuleName() : null;
            if (mn != null) {
                PyFile sub = findModule(owner.getProject(), mn + "." + name);
                if (sub != null) {
                    return sub;
                }
                if (isSynthetic(owner)) {
                    return synthetic(owner.getProject(), mn + "." + name, Kind.CLASS);
                }
            }
            return null;
        }
        if (owner instanceof PyClassImpl c) {
            for (PyClass k : c.ancestry()) {
                if (k.getStatementList() != null) {
                    PsiElement m = inStatements(List.of(k.getStatementList().getStatements()), name, depth + 1);
                    if (m != null) {
                        return m;
                    }
                }
            }
            if (isSynthetic(owner) && c.getQualifiedName() != null) {
                return synthetic(owner.getProject(), c.getQualifiedName() + "." + name, Kind.FUNCTION);
            }
        }
        return null;
    }

    // ---- library elements for names no module provides --------------------------------------------

    private enum Kind { MODULE, CLASS, FUNCTION }

    private static boolean isSynthetic(PsiElement e) {
        PsiFile f = e.getContainingFile();
        return f instanceof PyFileImpl pf && pf.isSynthetic();
    }

    private static PsiElement synthetic(Project project, String qualifiedName, Kind kind) {
        Map<String, PsiElement> map;
        synchronized (project) {
            map = project.getUserData(SYNTHETIC);
            if (map == null) {
                map = new ConcurrentHashMap<>();
                project.putUserData(SYNTHETIC, map);
            }
        }
        return map.computeIfAbsent(qualifiedName + "/" + kind, k -> {
            int dot = qualifiedName.lastIndexOf('.');
            String parent = dot < 0 ? "" : qualifiedName.substring(0, dot);
            String name = qualifiedName.substring(dot + 1);
            if (kind == Kind.MODULE) {
                return PyPsiBuilder.module(project, qualifiedName).buildSynthetic();
            }
            if (kind == Kind.CLASS) {
                PyFileImpl f = PyPsiBuilder.module(project, parent).clazz(name, List.of(), c -> c.text("pass")).buildSynthetic();
                return f.getTopLevelClasses().get(0);
            }
            // a method of a library class: parent is the class's qualified name
            int cdot = parent.lastIndexOf('.');
            String module = cdot < 0 ? "" : parent.substring(0, cdot);
            String cls = parent.substring(cdot + 1);
            PyFileImpl f = PyPsiBuilder.module(project, module)
                    .clazz(cls, List.of(), c -> c.function(name, List.of("self", "*args", "**kwargs"), fn -> fn.text("pass")))
                    .buildSynthetic();
            PyStatementList body = f.getTopLevelClasses().get(0).getStatementList();
            return PsiTreeUtil.findChildOfType(body, PyFunction.class);
        });
    }
}
