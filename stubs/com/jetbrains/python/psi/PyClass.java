// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.PyClass.
package com.jetbrains.python.psi;

import java.util.List;

/** A Python class. */
public interface PyClass extends PyElement, com.intellij.psi.PsiNamedElement, com.intellij.psi.NavigatablePsiElement, PyStatement {
    PyClass[] EMPTY_ARRAY = new PyClass[0];

    @Override
    String getName();

    /** The module's qualified name and the class's name (outer classes too), e.g. app.models.Book. */
    String getQualifiedName();

    PyStatementList getStatementList();

    PyDecoratorList getDecoratorList();

    PyArgumentList getSuperClassExpressionList();

    PyExpression[] getSuperClassExpressions();

    /** The types of the written superclasses that resolve to classes. */
    List<com.jetbrains.python.psi.types.PyClassLikeType> getSuperClassTypes(com.jetbrains.python.psi.types.TypeEvalContext context);

    PyFunction[] getMethods();

    PyClass[] getNestedClasses();

    /** A class-level attribute (name = value in the body), also of the superclasses when inherited. */
    PyTargetExpression findClassAttribute(String name, boolean inherited, com.jetbrains.python.psi.types.TypeEvalContext context);

    PyFunction findMethodByName(String name, boolean inherited, com.jetbrains.python.psi.types.TypeEvalContext context);

    PyClass getContainingClass();
}
