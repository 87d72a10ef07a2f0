/*
 * Turns PSI classes into ClassNode graphs for the diagram builders. parseInheritance makes a node
 * per class and recursively attaches its superclass and implemented interfaces as parents.
 * parseDependencies scans every element of a StackRoleReport for fields and method references
 * owned by the class and wraps each one as a dependency node. Each node carries the roled element
 * the report holds for its class, if any, and lookups that throw give null or an empty list.
 */
package com.obriro.elements.ext.explorer.diagramview;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationSolution;
import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationSolution;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.chart.graph.ClassNode;
import com.obriro.elements.service.chart.graph.ClassNodeType;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiType;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.util.PsiUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class JavaClassNodeUtil {

    private static String getQualifiedName(PsiClass psiClass){
        // A failure here yields null, which then becomes the node's qualified name.
        try {
            return psiClass.getQualifiedName();
        }catch (Exception ex){
            return null;
        }
    }

    /**
     * 获取接口.
     *
     * @param report {@link StackRoleReport}
     * @param psiClass {@link PsiClass}
     * @return {@link ClassNode}
     */
    public static List<ClassNode> getImplements(StackRoleReport report, PsiClass psiClass) {
        try {
            List<ClassNode> results = new ArrayList<>();

            // Each implemented interface becomes an INTERFACE node labelled with the resolved
            // class's simple name and the type's canonical text, which keeps its generic
            // arguments.
            for (PsiClassType type : psiClass.getImplementsListTypes()) {
                PsiClass extClass = type.resolve();
                RoledPsiElement re = getRoled(report, extClass);
                ClassNode clazz = new ClassNode(ClassNodeType.INTERFACE,
                        extClass.getName(), type.getCanonicalText(), extClass, re);

                results.add(clazz);
            }

            return results;
        } catch (Exception ex) {
            // Any exception discards the interfaces gathered so far and returns the shared
            // immutable empty list, so callers must not add to the result.
            return Collections.EMPTY_LIST;
        }
    }

    private static ClassNode getExtends(StackRoleReport report, PsiClass psiClass) {
        try {
            // Only the first extends type is used; a class with none, or a lookup that throws,
            // gives null.
            for (PsiClassType type : psiClass.getExtendsListTypes()) {
                PsiClass extClass = type.resolve();
                RoledPsiElement re = getRoled(report,extClass);
                ClassNode clazz = new ClassNode(extClass.getName(), type.getCanonicalText(), extClass, re);
                return clazz;
            }
        } catch (Exception ex) {
            return null;
        }

        return null;
    }

    private static RoledPsiElement getRoled(StackRoleReport report,@NotNull PsiClass psiClass){
        Set<RoledPsiElement> results = report.getByElement(psiClass);
        // Returns the first element the report's set iterator yields for the class, or null when
        // the set is null or empty.
        return results != null ? (results.iterator().hasNext() ?results.iterator().next():null):null;
    }
    /**
     * 解析继承关系.
     *
     * @param psiClass {@link PsiClass}
     * @param classNode {@link ClassNode}
     * @return {@link ClassNode}
     */
    public static ClassNode parseInheritance(StackRoleReport report, PsiClass psiClass, ClassNode classNode) {
        if(psiClass != null){
            // A node that is passed in is reused and filled in; the recursion below relies on this
            // to extend parent nodes it has already created.
            ClassNode clazz = classNode != null ? classNode: new ClassNode(psiClass.getName(),getQualifiedName(psiClass), psiClass,getRoled(report,psiClass));

            // getExtends may return null, so the parent list can hold a null entry, which the loop
            // below skips.
            clazz.addParent(getExtends(report,psiClass));

            for (ClassNode intrf : getImplements(report,psiClass)) {
                clazz.addParent(intrf);
            }

            for (ClassNode parent : clazz.getParents()) {
                if (parent != null) {
                    parseInheritance(report,parent.getPsiClass(), parent);
                }
            }

            return clazz;
        }

        return null;
    }

    /**
     * 解析依赖关系.
     *
     * @param re {@link RoledPsiElement}
     * @return {@link ClassNode}
     */
    public static ClassNode parseDependencies(StackRoleReport report,RoledPsiElement re){
        ClassNode clazz = null;

        PsiClass psiClass = RoledPsiElementUtil.extractPsiClass(re);

        if(psiClass != null) {
            clazz = new ClassNode(psiClass.getName(),getQualifiedName(psiClass), psiClass,re);

            // Collects the report elements that refer to this class: annotated fields whose psi or
            // ref is a field declared in it, and method-annotation elements whose ref is a method
            // declared in it. Owner classes are compared by identity.
            List<RoledPsiElement> deps = new ArrayList<>();

            //获取使用场景1：在Field上使用
            report
                    .elements().stream()
                    .filter(elem-> elem.stack() instanceof AbstractUATFieldAnnotationSolution)
                    .filter(elem-> elem.psi()!= null && ((PsiField)elem.psi()).getContainingClass() == psiClass)
                    .forEach(elem-> deps.add(elem));

            report
                    .elements().stream()
                    .filter(elem-> elem.stack() instanceof AbstractUATFieldAnnotationFrame)
                    .filter(elem-> elem.ref()!= null && ((PsiField)elem.ref()).getContainingClass() == psiClass)
                    .forEach(elem-> deps.add(elem));

            //获取使用场景2：在方法调用处使用
            report
                    .elements().stream()
                    .filter(elem-> elem.stack() instanceof AbstractUATMethodAnnotationSolution
                            || elem.stack() instanceof AbstractUATMethodAnnotationFrame)
                    .filter(elem-> elem.ref()!= null && elem.ref() instanceof PsiMethod
                            && ((PsiMethod)elem.ref()).getContainingClass() == psiClass)
                    .forEach(elem-> deps.add(elem));

            // Elements with a null pt are dropped, since makeClassNode uses pt as the node's
            // class.
            for (RoledPsiElement rpe : deps) {
                if (rpe.pt() != null) {
                    clazz.addDependency(makeClassNode(report,rpe));
                }
            }


        }

        return clazz;
    }

    private static ClassNode makeClassNode(StackRoleReport report,@NotNull RoledPsiElement rpe) {
        PsiField field = null;
        String fieldName = null;

        //把RoledPsiElement转换成PsiField
        if(rpe.stack() instanceof AbstractUATFieldAnnotationSolution){
            field = (PsiField)rpe.psi();
        }else if(rpe.stack() instanceof AbstractUATFieldAnnotationFrame){
            field = (PsiField)rpe.ref();
        }

        // By default the node uses pt as its class and the original element as its roled element.
        RoledPsiElement re = rpe;
        PsiClass fieldClass = (PsiClass)rpe.pt();

        if(field != null){

            //判断是否是List<..>等可迭代类型的情况。
            PsiType type = PsiUtil.extractIterableTypeParameter(field.getType(),false);

            // For an iterable field, the element type is resolved by name across all scopes. When
            // the report has roled elements for it, it replaces pt as the node's class.
            if(type != null) {
                PsiClassType classType = PsiType.getTypeByName(type.getCanonicalText(), field.getProject(),
                        GlobalSearchScope.allScope(field.getProject()));

                if(classType != null) {
                    PsiClass fldClass = classType.resolve();

                    Set<RoledPsiElement> ree = report.getByElement(fldClass);

                    if(ree != null && ree.iterator().hasNext()){
                        fieldClass = fldClass;
                        re = ree.iterator().next();
                    }
                }
            }

            // Label example: field items, pt named Box and element type Foo give "items:
            // Box<Foo>"; a field that is not iterable gives "items: Box".
            String fldType = type != null ? ((PsiClass)rpe.pt()).getName()+"<"+type.getPresentableText()+">" : ((PsiClass)rpe.pt()).getName();

            fieldName = field.getName()+": "+ (fldType != null ? fldType : ((PsiClass)rpe.pt()).getName());

        }else{
            // Method-annotation elements have no field, so the label is pt's qualified name.
            fieldName = ((PsiClass)rpe.pt()).getQualifiedName();
        }

        ClassNode depcy = new ClassNode(fieldName,fieldClass.getQualifiedName(),fieldClass, re);

        return depcy;
    }
}
