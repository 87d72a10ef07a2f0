/*
 * Python PSI helpers: walking the supertype hierarchy of a class and resolving a call to the
 * qualified name of its target, plus shared role names and HTTP enums. Supertype collection
 * recurses depth-first under a read action with a depth cap. The call resolver delegates to
 * PsiResolveService inside its own read action.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.ext.resolve.PsiResolveService;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.types.PyClassLikeType;
import com.jetbrains.python.psi.types.PyClassTypeImpl;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public class PythonUtils {

    private static final Logger LOG = Logger.getInstance(PythonUtils.class);
    /**
     * Levels 0 to 10 are expanded; a call at level 11 returns an empty list, which cuts off any
     * deeper ancestry.
     */
    private static final int MAX_RECURSION_DEPTH = 10;

    public enum ENDPOINT_PARAMS { URL, HTTP_METHOD }
    public enum HTTP_METHOD { GET, POST, PUT, DELETE, PATCH, OPTIONS, HEAD, TRACE, NOT_DEFINED }

    public static final String TABLE_ROLE = "Data/PythonTable";
    public static final String PYDANTIC_MODEL_ROLE = "PYTHON_PYDANTIC/Model";
    public static final String COLUMN_ROLE = "Column/Column";

    public static String getClassQName(PyClassLikeType pt) {
        // Falls back to the class's short name when no qualified name is known, which requires the
        // type to be a PyClassTypeImpl; any other implementation raises ClassCastException at the
        // cast.
        return pt.getClassQName() != null ? pt.getClassQName() : ((PyClassTypeImpl) pt).getPyClass().getName();
    }

    @SuppressWarnings("UnstableApiUsage")
    public static List<PyClassLikeType> collectSuperTypes(List<PyClassLikeType> types, Project project, PsiFile pFile, int deepLevel) {
        List<PyClassLikeType> superTypes = new ArrayList<>();
        if (types == null || project.isDisposed()) return superTypes;

        // Safety check for max recursion depth
        if (deepLevel > MAX_RECURSION_DEPTH || pFile == null || !pFile.isValid()) {
            LOG.warn("Max recursion depth reached or file invalid while collecting super types");
            return superTypes; // Return empty instead of computing
        }

        return ReadAction.compute(() -> {
            for (PyClassLikeType pyClassLikeType : types) {
                if (pyClassLikeType == null) continue;
                // The type is added before its supertypes are looked up, so it stays in the result
                // even if that lookup throws.
                superTypes.add(pyClassLikeType);

                try {
                    // A new evaluation context is created for every type rather than shared across
                    // the loop.
                    TypeEvalContext context = TypeEvalContext.userInitiated(project, pFile);
                    List<PyClassLikeType> nextSubTypes = pyClassLikeType.getSuperClassTypes(context);
                    if (nextSubTypes != null && !nextSubTypes.isEmpty()) {
                        superTypes.addAll(collectSuperTypes(nextSubTypes, project, pFile, deepLevel + 1));
                    }
                } catch (Exception e) {
                    // Log but don't break the collection process
                    e.printStackTrace();
                }
            }
            return superTypes;
        });
    }

    public static List<PyClassLikeType> collectSuperTypes(PyClass pc) {
        AtomicReference<List<PyClassLikeType>> result = new AtomicReference<>(Collections.emptyList());
        result.set(collectSuperTypesSafe(pc));
        return result.get();
    }

    @SuppressWarnings("UnstableApiUsage")
    @NotNull
    public static List<PyClassLikeType> collectSuperTypesSafe(@NotNull PyClass  pc) {
        Project project = pc.getProject();
        PsiFile file = pc.getContainingFile();

        // Basic validity checks
        if (project.isDisposed() || !pc.isValid() || file == null || !file.isValid()) {
            return Collections.emptyList();
        }

        TypeEvalContext context = TypeEvalContext.userInitiated(project, file);

        // Get direct super types
        List<PyClassLikeType> nextTypes = pc.getSuperClassTypes(context);
        return new ArrayList<>(collectSuperTypes(nextTypes, project, file,  0));
    }

    public static String getCallQNameOf(PyCallExpression pc) {
        return getElementQName(pc);
    }

    public static String getElementQName(PyCallExpression pc) {
        return ReadAction.compute(() -> {
            // A null or invalid call, or one with no children, gives null; otherwise the first
            // child is resolved.
            if (pc == null || !pc.isValid()) return null;
            PsiElement[] children = pc.getChildren();
            if (children.length == 0) return null;

            PsiElement element = PsiResolveService.getInstance(pc.getProject()).resolve(children[0]);
            // A call like Foo() that resolves to class Foo in module m gives m.Foo; anything other
            // than a class, a function or an assignment target gives null.
            if (element instanceof PyClass) {
                return ((PyClass)element).getQualifiedName();
            } else  if (element instanceof PyFunction) {
                return ((PyFunction)element).getQualifiedName();
            } else  if (element instanceof PyTargetExpression) {
                return ((PyTargetExpression)element).getQualifiedName();
            }
            return null;
        });
    }
}
