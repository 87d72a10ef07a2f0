// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.psi.types.PyClassLikeType.
package com.jetbrains.python.psi.types;

import java.util.List;

/** The type of a class (or of its instances). */
public interface PyClassLikeType extends PyType {
    /** The class's qualified name, e.g. django.db.models.base.Model. */
    String getClassQName();

    /** The types of the class's superclasses. */
    List<PyClassLikeType> getSuperClassTypes(TypeEvalContext context);

    /** Whether this is the type of the class object itself (not of its instances). */
    boolean isDefinition();
}
