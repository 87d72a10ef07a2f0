// Part of the IntelliJ IDEA stand-in: a Java class (com.intellij.psi.PsiClass), built by JavaPsiBuilder.
package com.intellij.psi.impl.source;

import com.intellij.icons.AllIcons;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiReferenceList;
import com.intellij.psi.PsiType;
import com.intellij.psi.PsiTypeParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

/** A class, interface, enum, record or annotation type with its members. */
public class PsiClassImpl extends JavaMemberImpl implements PsiClass {
    /** The kinds of class declaration. */
    public enum Kind { CLASS, INTERFACE, ENUM, RECORD, ANNOTATION }

    /** On a light class (a Java view of a Kotlin class): the Kotlin declaration it stands for. */
    public static final com.intellij.openapi.util.Key<PsiElement> ORIGIN = com.intellij.openapi.util.Key.create("PsiClassImpl.origin");

    private final Kind kind;

    public PsiClassImpl(Kind kind) {
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }

    @Override
    public String getQualifiedName() {
        String name = getName();
        PsiClass outer = getContainingClass();
        if (outer != null) {
            String oq = outer.getQualifiedName();
            return oq == null ? null : oq + "." + name;
        }
        // A class whose parent is not a class, such as one declared inside a method body, still
        // gets the file's package as a prefix here, whereas IntelliJ gives null for local classes.
        PsiFile f = getContainingFile();
        if (f instanceof PsiJavaFile jf && !jf.getPackageName().isEmpty()) {
            return jf.getPackageName() + "." + name;
        }
        return name;
    }

    @Override
    public PsiClass getContainingClass() {
        return getParent() instanceof PsiClass c ? c : null;
    }

    @Override
    public boolean isInterface() {
        return kind == Kind.INTERFACE || kind == Kind.ANNOTATION;
    }

    @Override
    public boolean isAnnotationType() {
        return kind == Kind.ANNOTATION;
    }

    @Override
    public boolean isEnum() {
        return kind == Kind.ENUM;
    }

    @Override
    public boolean isRecord() {
        return kind == Kind.RECORD;
    }

    private PsiReferenceList list(String role) {
        for (PsiReferenceListImpl l : childrenOfType(PsiReferenceListImpl.class)) {
            if (role.equals(l.getRole())) {
                return l;
            }
        }
        return null;
    }

    @Override
    public PsiReferenceList getExtendsList() {
        return list("extends");
    }

    @Override
    public PsiReferenceList getImplementsList() {
        return list("implements");
    }

    @Override
    public PsiClassType[] getExtendsListTypes() {
        PsiReferenceList l = getExtendsList();
        return l == null ? PsiClassType.EMPTY_ARRAY : l.getReferencedTypes();
    }

    @Override
    public PsiClassType[] getImplementsListTypes() {
        PsiReferenceList l = getImplementsList();
        return l == null ? PsiClassType.EMPTY_ARRAY : l.getReferencedTypes();
    }

    @Override
    public PsiClassType[] getSuperTypes() {
        List<PsiClassType> types = new ArrayList<>();
        PsiClassType[] ext = getExtendsListTypes();
        Collections.addAll(types, ext);
        Collections.addAll(types, getImplementsListTypes());
        if ("java.lang.Object".equals(getQualifiedName())) {
            return PsiClassType.EMPTY_ARRAY;
        }
        if (kind == Kind.ENUM) {
            types.add(0, JavaResolver.typeByName(getProject(), "java.lang.Enum"));
        } else if (kind == Kind.RECORD) {
            types.add(0, JavaResolver.typeByName(getProject(), "java.lang.Record"));
        } else if (kind == Kind.ANNOTATION) {
            types.add(JavaResolver.typeByName(getProject(), "java.lang.annotation.Annotation"));
        } else if (ext.length == 0 && (kind == Kind.CLASS || types.isEmpty())) {
            types.add(0, JavaResolver.typeByName(getProject(), "java.lang.Object"));
        }
        return types.toArray(PsiClassType.EMPTY_ARRAY);
    }

    @Override
    public PsiClass getSuperClass() {
        if (isInterface()) {
            return JavaResolver.findClass(getProject(), "java.lang.Object");
        }
        for (PsiClassType t : getSuperTypes()) {
            PsiClass c = t.resolve();
            if (c != null && !c.isInterface()) {
                return c;
            }
        }
        return null;
    }

    @Override
    public PsiClass[] getInterfaces() {
        List<PsiClass> list = new ArrayList<>();
        for (PsiClassType t : isInterface() ? getExtendsListTypes() : getImplementsListTypes()) {
            PsiClass c = t.resolve();
            if (c != null) {
                list.add(c);
            }
        }
        return list.toArray(PsiClass.EMPTY_ARRAY);
    }

    @Override
    public PsiClass[] getSupers() {
        List<PsiClass> list = new ArrayList<>();
        for (PsiClassType t : getSuperTypes()) {
            PsiClass c = t.resolve();
            if (c != null) {
                list.add(c);
            }
        }
        return list.toArray(PsiClass.EMPTY_ARRAY);
    }

    @Override
    public PsiField[] getFields() {
        return childrenOfType(PsiField.class).toArray(PsiField.EMPTY_ARRAY);
    }

    @Override
    public PsiMethod[] getMethods() {
        return childrenOfType(PsiMethod.class).toArray(PsiMethod.EMPTY_ARRAY);
    }

    @Override
    public PsiMethod[] getConstructors() {
        return childrenOfType(PsiMethod.class).stream().filter(PsiMethod::isConstructor).toArray(PsiMethod[]::new);
    }

    @Override
    public PsiClass[] getInnerClasses() {
        return childrenOfType(PsiClass.class).toArray(PsiClass.EMPTY_ARRAY);
    }

    /** This class and its supers, each once, nearest first. */
    private List<PsiClass> hierarchy() {
        List<PsiClass> order = new ArrayList<>();
        Set<PsiClass> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        List<PsiClass> queue = new ArrayList<>(List.of(this));
        while (!queue.isEmpty()) {
            PsiClass c = queue.remove(0);
            if (seen.add(c)) {
                order.add(c);
                queue.addAll(List.of(c.getSupers()));
            }
        }
        return order;
    }

    @Override
    public PsiMethod[] getAllMethods() {
        List<PsiMethod> list = new ArrayList<>();
        for (PsiClass c : hierarchy()) {
            Collections.addAll(list, c.getMethods());
        }
        return list.toArray(PsiMethod.EMPTY_ARRAY);
    }

    @Override
    public PsiField[] getAllFields() {
        List<PsiField> list = new ArrayList<>();
        for (PsiClass c : hierarchy()) {
            Collections.addAll(list, c.getFields());
        }
        return list.toArray(PsiField.EMPTY_ARRAY);
    }

    @Override
    public PsiMethod[] findMethodsByName(String name, boolean checkBases) {
        Map<PsiMethod, Boolean> found = new LinkedHashMap<>();
        for (PsiMethod m : checkBases ? getAllMethods() : getMethods()) {
            if (name.equals(m.getName())) {
                found.put(m, true);
            }
        }
        return found.keySet().toArray(PsiMethod.EMPTY_ARRAY);
    }

    @Override
    public PsiField findFieldByName(String name, boolean checkBases) {
        for (PsiField f : checkBases ? getAllFields() : getFields()) {
            if (name.equals(f.getName())) {
                return f;
            }
        }
        return null;
    }

    @Override
    public boolean isInheritor(PsiClass baseClass, boolean checkDeep) {
        if (baseClass == null) {
            return false;
        }
        String bq = baseClass.getQualifiedName();
        List<PsiClass> classes = checkDeep ? hierarchy().subList(1, hierarchy().size()) : List.of(getSupers());
        for (PsiClass c : classes) {
            if (c == baseClass || bq != null && bq.equals(c.getQualifiedName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public PsiTypeParameter[] getTypeParameters() {
        return childrenOfType(PsiTypeParameter.class).toArray(PsiTypeParameter.EMPTY_ARRAY);
    }

    /** The class's own type (with its type parameters as arguments). */
    public PsiClassType thisType() {
        List<PsiType> args = new ArrayList<>();
        for (PsiTypeParameter tp : getTypeParameters()) {
            args.add(new PsiClassTypeImpl(this, tp.getName(), PsiType.EMPTY_ARRAY));
        }
        return new PsiClassTypeImpl(this, args.toArray(PsiType.EMPTY_ARRAY));
    }

    @Override
    public PsiElement getNavigationElement() {
        PsiElement origin = getUserData(ORIGIN);
        return origin != null ? origin : this;
    }

    @Override
    public Icon getIcon(int flags) {
        // This is always the plain class icon, whatever the kind or flags; IntelliJ shows other
        // icons for interfaces, enums, records, annotation types and abstract classes.
        return AllIcons.Nodes.Class;
    }

    @Override
    protected int emptyInsertionOffset() {
        return endOffset() - 1;
    }
}
