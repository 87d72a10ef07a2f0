/*
 * Decides whether a Java or Kotlin method is a Spring Data repository query method and, if so,
 * renders it as a roled element. element() first finds the enclosing class, then checks that this
 * class is a repository and that the method has no body and either carries the query annotation or
 * has a derived-query name. Every helper has one branch for Java and one for Kotlin, and Kotlin
 * classes are read as light classes so the same inheritance and annotation checks apply.
 */
package com.obriro.elements.ext.stack.bridge;

import com.obriro.elements.ext.stack.AbstractUATMethodClassImpls;
import com.obriro.elements.ext.stack.RoledJavaElement;
import com.obriro.elements.ext.stack.RoledKtElement;
import com.obriro.elements.ext.stack.UATKtElementUtils;
import com.obriro.elements.ext.stack.spring.data.QueryJpaMethodAnnotation;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.intellij.codeInsight.AnnotationUtil;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiModifier;
import com.intellij.psi.PsiModifierList;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.CachedValueProvider;
import com.intellij.psi.util.CachedValuesManager;
import com.intellij.psi.util.InheritanceUtil;
import com.intellij.psi.util.PsiModificationTracker;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.regex.Pattern;

import javax.swing.Icon;

import org.jetbrains.kotlin.asJava.LightClassUtilsKt;
import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClassOrObject;
import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtNamedFunction;

public class SpringJpaRepositoryMethod extends AbstractUATMethodClassImpls {

    /**
     * Taken once at class load from the query-annotation solution, so both solutions use the same
     * annotation name.
     */
    private static final String QUERY_ANNO = new QueryJpaMethodAnnotation().annotation();
    private static final String NO_REPOSITORY_BEAN_ANNO = "org.springframework.data.repository.NoRepositoryBean";
    private static final String REPOSITORY_CLASS = "org.springframework.data.repository.Repository";
    private static final String REPOSITORY_DEFINITION_ANNO = "org.springframework.data.repository.RepositoryDefinition";
    /**
     * A derived-query name is a verb at the start, then an optional part beginning with an
     * upper-case letter, then "By". The optional group is lazy, so the shortest match wins.
     * "findByEmail" matches with no middle part, "findFirst10ByName" matches with "First10", and
     * "findAll" fails because no "By" follows.
     */
    private static final Pattern PREFIX_TEMPLATE = Pattern.compile("^(find|read|get|query|search|stream|count|exists|delete|remove)((\\p{Lu}.*?))??By");

    @Override
    public String path() {
        return REPOSITORY_CLASS;
    }

    @Override
    public String[] impls() {
        // These are the five Spring Data repository interfaces by fully qualified name;
        // SpringRepositoryMethodClassImpls returns the same list.
        return new String[]{ "org.springframework.data.jpa.repository.JpaRepository",
                             "org.springframework.data.repository.CrudRepository",
                             "org.springframework.data.repository.ListCrudRepository",
                             "org.springframework.data.repository.ListPagingAndSortingRepository",
                             "org.springframework.data.repository.PagingAndSortingRepository",
        };
    }

    @Override
    public String role() {
        return "Bridge/SpringJpaRepositoryMethod";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Method of Repository inheritances";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Helper";
    }

    /**
     * Returns null for anything that is not a repository query method.
     */
    @Override
    public RoledPsiElement element(PsiElement pe) {
        PsiElement containingClass = containingClass(pe);

        if( containingClass != null && isRepository(containingClass) && isQueryMethod(pe) ){
            if( pe instanceof PsiMethod psiMethod )
                return new RoledJavaElement(psiMethod, this).render(psiMethod.getName(), canonical(psiMethod), null, psiMethod);
            else if( pe instanceof KtFunction ktFunction )
                return new RoledKtElement(ktFunction, this).render(ktFunction.getName(), canonical(ktFunction), null, ktFunction);
        }

        return null;
    }

    /**
     * For Kotlin the nearest enclosing class or object is used, so a top-level function gets null
     * and element() rejects it.
     */
    private PsiElement containingClass(PsiElement psiElement){
        if( psiElement instanceof PsiMethod method )
            return method.getContainingClass();
        else if( psiElement instanceof KtNamedFunction function )
            return PsiTreeUtil.getParentOfType(function, KtClassOrObject.class);
        return null;
    }

    private boolean isRepository(PsiElement context) {
        // Invalid elements are rejected before the cache is touched, because the cached value is
        // stored on the element itself.
        if(!context.isValid()) return false;

        // The result stays on the class element and is recomputed after any PSI change, since
        // MODIFICATION_COUNT advances on every change.
        return CachedValuesManager.getCachedValue(context, () -> {
            final PsiClass psiClass = asPsiClass(context);
            // A class annotated @NoRepositoryBean never qualifies. Otherwise a class qualifies by
            // extending Repository or by carrying @RepositoryDefinition on itself or on a
            // supertype.
            final boolean result = psiClass != null && psiClass.isValid() &&
                    !AnnotationUtil.isAnnotated(psiClass, NO_REPOSITORY_BEAN_ANNO, AnnotationUtil.CHECK_TYPE) &&
                        (
                            InheritanceUtil.isInheritor(psiClass, REPOSITORY_CLASS) ||
                            AnnotationUtil.isAnnotated(psiClass, REPOSITORY_DEFINITION_ANNO, AnnotationUtil.CHECK_HIERARCHY)
                        );

            return CachedValueProvider.Result.create(result, PsiModificationTracker.MODIFICATION_COUNT);
        });
    }

    private boolean isQueryMethod(PsiElement method) {
        // Methods with a body are excluded first, so a default method whose name looks like a
        // query is not reported.
        return !isDefault(method) && (hasQueryAnnotation(method) || queryMethodNameMatches(method));
    }

    private boolean queryMethodNameMatches(PsiElement method) {
        String methodName = methodName(method);

        // With the ^ anchor, find() only matches at the start of the name: "countUsersByAge"
        // matches, while "doFindByAge" does not.
        return PREFIX_TEMPLATE.matcher(methodName).find();
    }

    private PsiClass asPsiClass(PsiElement classElement){
        if( classElement instanceof PsiClass psiClass )
            return psiClass;
        else if( classElement instanceof KtClassOrObject ktClass)
            return LightClassUtilsKt.toLightClass(ktClass);
        return null;
    }

    private String methodName(PsiElement pe){
        if( pe instanceof PsiMethod m ) return m.getName();
        else if( pe instanceof KtNamedFunction f ) return f.getName();
        return null;
    }

    private boolean isDefault(PsiElement pe){
        if( pe instanceof PsiMethod m ) {
            PsiModifierList ml = m.getModifierList();
            return ml.hasModifierProperty(PsiModifier.DEFAULT);
        } else if( pe instanceof KtNamedFunction f ){
            // Any Kotlin function with a body counts as default, because in a Kotlin interface a
            // body plays the part of Java's default modifier.
            return f.hasBody();
        }
        return false;
    }

    private boolean hasQueryAnnotation(PsiElement pe){
        if( pe instanceof PsiMethod m ) {
            return m.getModifierList().findAnnotation(QUERY_ANNO) != null;
        }else if( pe instanceof KtNamedFunction f ){
            // Each Kotlin annotation is resolved to its class, and entries whose reference is
            // missing or does not resolve to a class are skipped.
            for (KtAnnotationEntry entry : f.getAnnotationEntries()) {
                PsiReference reference = UATKtElementUtils.reference(entry);
                if( reference == null ) continue;

                PsiElement resolve = reference.resolve();
                if( resolve instanceof PsiClass pc ){
                    String fqn = pc.getQualifiedName();
                    // This is a substring test rather than equality, so any qualified name that
                    // contains QUERY_ANNO counts.
                    if( fqn != null && fqn.contains(QUERY_ANNO))
                        return true;
                }
            }
            return false;
        }
        return false;
    }

}
