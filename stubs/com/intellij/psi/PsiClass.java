// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiClass.
package com.intellij.psi;

/** A Java class, interface, enum, record or annotation type. */
public interface PsiClass extends PsiNamedElement, PsiModifierListOwner, PsiQualifiedNamedElement, NavigatablePsiElement, PsiMember {
    PsiClass[] EMPTY_ARRAY = new PsiClass[0];

    @Override
    String getName();

    boolean isInterface();

    boolean isAnnotationType();

    boolean isEnum();

    boolean isRecord();

    PsiIdentifier getNameIdentifier();

    PsiReferenceList getExtendsList();

    PsiReferenceList getImplementsList();

    PsiClassType[] getExtendsListTypes();

    PsiClassType[] getImplementsListTypes();

    /** The extends and implements types; java.lang.Object for a class (or interface) that names none. */
    PsiClassType[] getSuperTypes();

    PsiClass getSuperClass();

    PsiClass[] getInterfaces();

    PsiClass[] getSupers();

    PsiField[] getFields();

    PsiMethod[] getMethods();

    PsiMethod[] getConstructors();

    PsiClass[] getInnerClasses();

    /** The methods of this class and its supers. */
    PsiMethod[] getAllMethods();

    PsiField[] getAllFields();

    PsiMethod[] findMethodsByName(String name, boolean checkBases);

    PsiField findFieldByName(String name, boolean checkBases);

    /** Whether this class extends or implements baseClass (directly, or also through supers when checkDeep). */
    boolean isInheritor(PsiClass baseClass, boolean checkDeep);

    PsiTypeParameter[] getTypeParameters();
}
