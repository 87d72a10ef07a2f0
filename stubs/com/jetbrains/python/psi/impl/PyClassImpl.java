// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.impl.PyClassImpl.
package com.jetbrains.python.psi.impl;

import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyDecoratorList;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.PyStatementList;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.types.PyClassLikeType;
import com.jetbrains.python.psi.types.PyClassTypeImpl;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

/** class Name(superclasses): body. Superclasses resolve through the module's imports (see PyResolver). */
public class PyClassImpl extends PyElementImpl implements PyClass {

    @Override
    public String getName() {
        PsiElement id = nameIdentifier();
        return id == null ? null : id.getText();
    }

    @Override
    public String getQualifiedName() {
        PyClass outer = getContainingClass();
        if (outer != null) {
            return outer.getQualifiedName() == null ? null : outer.getQualifiedName() + "." + getName();
        }
        if (PsiTreeUtil.getParentOfType(this, PyFunction.class) != null) {
            return null;
        }
        String module = PyResolver.moduleNameOf(getContainingFile());
        return module == null || module.isEmpty() ? getName() : module + "." + getName();
    }

    @Override
    public PyClass getContainingClass() {
        PsiElement p = getParent();
        return p instanceof PyStatementList && p.getParent() instanceof PyClass c ? c : null;
    }

    @Override
    public PyStatementList getStatementList() {
        return childOfType(PyStatementList.class);
    }

    @Override
    public PyDecoratorList getDecoratorList() {
        return childOfType(PyDecoratorList.class);
    }

    @Override
    public PyArgumentList getSuperClassExpressionList() {
        return childOfType(PyArgumentList.class);
    }

    @Override
    public PyExpression[] getSuperClassExpressions() {
        PyArgumentList l = getSuperClassExpressionList();
        return l == null ? PyExpression.EMPTY_ARRAY : l.getArguments();
    }

    @Override
    public List<PyClassLikeType> getSuperClassTypes(TypeEvalContext context) {
        List<PyClassLikeType> types = new ArrayList<>();
        for (PyExpression e : getSuperClassExpressions()) {
            if (e instanceof com.jetbrains.python.psi.PyKeywordArgument) {
                continue;
            }
            // Resolves through PyResolver and never reads context, which IntelliJ's class uses to
            // infer each superclass type.
            PsiElement r = PyResolver.resolveExpression(e);
            if (r instanceof PyClass c) {
                types.add(new PyClassTypeImpl(c, true));
            }
        }
        return types;
    }

    private List<PyStatement> body() {
        PyStatementList l = getStatementList();
        return l == null ? List.of() : List.of(l.getStatements());
    }

    @Override
    public PyFunction[] getMethods() {
        List<PyFunction> list = new ArrayList<>();
        for (PyStatement s : body()) {
            if (s instanceof PyFunction f) {
                list.add(f);
            }
        }
        return list.toArray(PyFunction.EMPTY_ARRAY);
    }

    @Override
    public PyClass[] getNestedClasses() {
        List<PyClass> list = new ArrayList<>();
        for (PyStatement s : body()) {
            if (s instanceof PyClass c) {
                list.add(c);
            }
        }
        return list.toArray(PyClass.EMPTY_ARRAY);
    }

    /** This class and its superclasses, each once, in lookup order. */
    public List<PyClass> ancestry() {
        // Orders classes breadth first, so for class D(B, C) with B(A) and C(X) this gives D, B,
        // C, A, X, while IntelliJ's ancestor lookup follows Python's method resolution order, D,
        // B, A, C, X (then object).
        List<PyClass> order = new ArrayList<>();
        Set<PyClass> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        List<PyClass> queue = new ArrayList<>(List.of(this));
        while (!queue.isEmpty()) {
            PyClass c = queue.remove(0);
            if (seen.add(c)) {
                order.add(c);
                for (PyClassLikeType t : c.getSuperClassTypes(null)) {
                    if (t instanceof PyClassTypeImpl ct) {
                        queue.add(ct.getPyClass());
                    }
                }
            }
        }
        return order;
    }

    @Override
    public PyTargetExpression findClassAttribute(String name, boolean inherited, TypeEvalContext context) {
        for (PyClass c : inherited ? ancestry() : List.<PyClass>of(this)) {
            if (c instanceof PyClassImpl ci) {
                for (PyStatement s : ci.body()) {
                    if (s instanceof PyAssignmentStatement a) {
                        for (PyExpression t : a.getTargets()) {
                            if (t instanceof PyTargetExpression te && name.equals(te.getName())) {
                                return te;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public PyFunction findMethodByName(String name, boolean inherited, TypeEvalContext context) {
        for (PyClass c : inherited ? ancestry() : List.<PyClass>of(this)) {
            for (PyFunction f : c.getMethods()) {
                if (name.equals(f.getName())) {
                    return f;
                }
            }
        }
        return null;
    }

    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Class;
    }
}
