/*
 * Recognizes Java methods and Kotlin functions that carry the mapping annotation named by the
 * subclass's annotation(), and turns each match into a SpringMappingPsiElement. The element
 * records the name, the canonical form, the annotation properties and the resolved return type.
 * renderMapping collects the parameters annotated with Spring's RequestParam into MappingParam
 * records. element() builds the element the first time a method is seen; update() refreshes the
 * superclass data and then rebuilds the parameter list, but only for Java methods.
 */
package com.obriro.elements.ext.stack.spring;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.ext.stack.RoledUATElement;
import com.obriro.elements.ext.stack.UATKtElementUtils;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiAnnotationMemberValue;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiModifierListOwner;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;
import org.jetbrains.kotlin.psi.KtClassBody;
import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtTypeReference;
import org.jetbrains.kotlin.psi.ValueArgument;

public abstract class AbstractMappingMethod extends AbstractUATMethodAnnotationFrame {
    /**
     * Parameter annotations must equal this name exactly, while the method annotation only has to
     * contain annotation() as a substring.
     */
    public static final String SPRING_REQUESTPARAM = "org.springframework.web.bind.annotation.RequestParam";

    @Override
    public RoledPsiElement element(PsiElement pe){
        if(pe instanceof PsiMethod pm) {
            // The first annotation whose qualified name contains annotation() decides the result;
            // annotations that do not resolve have a null name and are skipped.
            for(PsiAnnotation pa: pm.getAnnotations()) {
                String fqn = pa.getQualifiedName();
                if(fqn != null && fqn.contains(annotation())) {
                    PsiClass res = resolve(pm.getReturnType());
                    String rname = res != null ? res.getName() : "";
                    // renderMapping comes first because it returns the concrete
                    // SpringMappingPsiElement, while render returns only RoledPsiElement. The
                    // annotation is the element's psi and the method is its ref.
                    return new SpringMappingPsiElement(pa, this).renderMapping(pm)
                            .render(pm.getName(), canonical(pm), properties(pa), pm, res, rname);
                }
            }
        } else if(pe instanceof KtFunction kf) {
            for(KtAnnotationEntry pa: kf.getAnnotationEntries()) {
                // Kotlin annotations are resolved through the reference at offset 0 of their type
                // reference; requireNonNull throws if an entry has no type reference.
                PsiReference pr = Objects.requireNonNull(pa.getTypeReference()).findReferenceAt(0);
                if(pr != null && pr.resolve() instanceof PsiClass pc) {
                    String fqn = pc.getQualifiedName();
                    if(fqn != null && fqn.contains(annotation())) {
                        // A function without a declared return type leaves tr null, so res stays
                        // null and rname becomes an empty string.
                        KtTypeReference tr = kf.getTypeReference();
                        PsiReference kr = null;
                        if(tr != null) kr = tr.findReferenceAt(0);
                        PsiElement res = null;
                        if(kr != null) res = kr.resolve();
                        String rname = res != null ? ((PsiNamedElement) res).getName() : "";
                        return new SpringMappingPsiElement(pa, this).renderMapping(kf)
                                .render(kf.getName(), UATKtElementUtils.canonicalKt(kf),
                                        UATKtElementUtils.properties(pa), kf, res, rname);
                    }
                }
            }
        }
        // Null means pe is neither a Java method nor a Kotlin function carrying this frame's
        // annotation.
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        super.update(rpe);
        // Kotlin functions keep the parameter list built in element(). The cast assumes rpe was
        // created by this frame.
        if (rpe.ref() instanceof PsiMethod) {
            ((SpringMappingPsiElement) rpe).renderMapping((PsiMethod) rpe.ref());
        }
    }

    public static class SpringMappingPsiElement extends RoledUATElement {
        private List<MappingParam> mapping;

        public SpringMappingPsiElement(PsiElement el, StackElement se) {
            super(el, se);
        }

        @Override
        public PsiElement anchor() {
            // When psi is an annotation, the anchor is the annotated method itself.
            return psi() instanceof KtAnnotationEntry || psi() instanceof PsiAnnotation ? ref() : psi();
        }

        @Override
        public RoledPsiElement render(String name, String canonical, Map<String, String> properties, PsiElement ref) {
            super.render(name, canonical, properties, ref);
            // Kotlin members sit inside a class body; attach to the enclosing class instead
            if(parent() instanceof KtClassBody) {
                reparent(parent().getParent());
            }
            return this;
        }

        public List<MappingParam> mapping() {
            return mapping;
        }

        protected SpringMappingPsiElement renderMapping(PsiMethod pm) {
            // A fresh list replaces the old one, so repeated calls from update() do not pile up
            // duplicates.
            mapping = new ArrayList<>();
            Arrays.asList(pm.getParameterList().getParameters()).forEach(p->
                    Arrays.asList(p.getAnnotations()).forEach(a -> {
                        if (SPRING_REQUESTPARAM.equals(a.getQualifiedName())) {
                            // value is read first and name is the fallback; for @RequestParam("q")
                            // String query this gives MappingParam("query", "q", defaultValue
                            // text).
                            String param = value(p, "value");
                            if (param.isEmpty()) {
                                param = value(p, "name");
                            }
                            String value = value(p, "defaultValue");
                            // A parameter whose annotation yields no request name adds no entry.
                            if(!param.isEmpty()) {
                                mapping.add(new MappingParam(p.getName(), param, value));
                            }
                        }
                    }));
            return this;
        }

        protected SpringMappingPsiElement renderMapping(KtFunction pm) {
            mapping = new ArrayList<>();
            pm.getValueParameters().forEach(p->
                    p.getAnnotationEntries().forEach(a -> {
                        PsiReference pr = Objects.requireNonNull(a.getTypeReference())
                                .findReferenceAt(0);
                        if(pr != null) {
                            PsiElement resolved = pr.resolve();
                            if(resolved instanceof PsiClass pc) {
                                String fqn = pc.getQualifiedName();
                                if(SPRING_REQUESTPARAM.equals(fqn)) {
                                    // The first positional argument is tried first, then a named
                                    // name argument.
                                    String param = value(a);
                                    if (param.isEmpty()) {
                                        param = value(a, "name");
                                    }
                                    String value = value(a, "defaultValue");
                                    if(!param.isEmpty()) {
                                        mapping.add(new MappingParam(p.getName(), param, value));
                                    }
                                }
                            }
                        }
                    }));
            return this;
        }

        /**
         * Returns the attribute's source text with every double quote removed, or an empty string
         * when the annotation or the attribute is absent. A constant reference therefore comes
         * back as its identifier text, not as its value.
         */
        private String value(PsiModifierListOwner po, String attribute) {
            PsiAnnotation pa = po.getAnnotation(SPRING_REQUESTPARAM);
            if(pa != null) {
                PsiAnnotationMemberValue v = pa.findAttributeValue(attribute);
                if(v != null) {
                    return v.getText().replace("\"", "");
                }
            }
            return "";
        }

        private String value(KtAnnotationEntry ae, String attribute) {
            for(ValueArgument va: ae.getValueArguments()) {
                // isNamed is checked first, so getArgumentName is only called on named arguments.
                if(va.isNamed() && attribute.equals(va.getArgumentName().getAsName().asString())) {
                    String v = Objects.requireNonNull(va.getArgumentExpression()).getText();
                    if(v != null) {
                        return v.replace("\"", "");
                    }
                }
            }
            return "";
        }

        /**
         * Returns the first positional argument's text with quotes stripped, or an empty string if
         * every argument is named.
         */
        private String value(KtAnnotationEntry ae) {
            for(ValueArgument va: ae.getValueArguments()) {
                if(!va.isNamed()) {
                    String v = Objects.requireNonNull(va.getArgumentExpression()).getText();
                    if(v != null) {
                        return v.replace("\"", "");
                    }
                }
            }
            return "";
        }
    }

    /**
     * param is the method parameter's own name, name is the request parameter name, and value is
     * the defaultValue text or an empty string.
     */
    public record MappingParam(String param, String name, String value) {
    }

}
