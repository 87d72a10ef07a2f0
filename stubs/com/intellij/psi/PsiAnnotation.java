// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiAnnotation.
package com.intellij.psi;

import java.util.List;

/** An annotation, e.g. @GetMapping("/x"). */
public interface PsiAnnotation extends PsiAnnotationMemberValue {
    PsiAnnotation[] EMPTY_ARRAY = new PsiAnnotation[0];

    /** The qualified name of the annotation type, resolved through the file's imports and package. */
    String getQualifiedName();

    PsiJavaCodeReferenceElement getNameReferenceElement();

    PsiAnnotationParameterList getParameterList();

    /** The value written for the attribute (null = "value"), or else its default value from the annotation type. */
    PsiAnnotationMemberValue findAttributeValue(String attributeName);

    /** The value written for the attribute (null = "value"), or null. */
    PsiAnnotationMemberValue findDeclaredAttributeValue(String attributeName);

    /** The attributes written in the annotation. */
    List<PsiNameValuePair> getAttributes();

    /** The modifier list that holds the annotation. */
    PsiAnnotationOwner getOwner();

    /** The annotation type's class, or null when it doesn't resolve. */
    PsiClass resolveAnnotationType();

    default boolean hasQualifiedName(String qualifiedName) {
        return qualifiedName.equals(getQualifiedName());
    }
}
