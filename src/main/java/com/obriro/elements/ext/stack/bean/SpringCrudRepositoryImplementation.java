/*
 * Describes a bean as a class that extends or implements Spring Data's CrudRepository. Unlike the
 * annotation-based bean classes, it extends AbstractUATInheritImplSolution and supplies a
 * supertype name through inheritImpl instead of an annotation name.
 */
package com.obriro.elements.ext.stack.bean;

import com.obriro.elements.ext.stack.AbstractUATInheritImplSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IBean;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Bean solution for classes that extend or implement
 * org.springframework.data.repository.CrudRepository.
 */
public class SpringCrudRepositoryImplementation extends AbstractUATInheritImplSolution implements IBean {

    @Override
    public String inheritImpl() {
        // The supertype is named by its full dotted path, the same form the annotation-based
        // siblings use for annotation names.
        return "org.springframework.data.repository.CrudRepository";
    }

    @Override
    public String role() {
        // Same "Bean/" plus class-name scheme as the other bean solutions.
        return "Bean/SpringCrudRepositoryImplementation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "CrudRepository impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Bean";
    }
}
