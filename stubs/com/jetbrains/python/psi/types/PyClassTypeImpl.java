// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.types.PyClassTypeImpl.
package com.jetbrains.python.psi.types;

import com.jetbrains.python.psi.PyClass;

import java.util.List;

/** The type of a PyClass (definition: the class object; else its instances). */
public class PyClassTypeImpl implements PyClassLikeType {
    private final PyClass pyClass;
    private final boolean definition;

    public PyClassTypeImpl(PyClass pyClass, boolean isDefinition) {
        this.pyClass = pyClass;
        this.definition = isDefinition;
    }

    public PyClass getPyClass() {
        return pyClass;
    }

    @Override
    public String getClassQName() {
        return pyClass.getQualifiedName();
    }

    @Override
    public List<PyClassLikeType> getSuperClassTypes(TypeEvalContext context) {
        return pyClass.getSuperClassTypes(context);
    }

    @Override
    public boolean isDefinition() {
        return definition;
    }

    @Override
    public String getName() {
        return pyClass.getName();
    }

    @Override
    public String toString() {
        return "PyClassType: " + getClassQName();
    }
}
