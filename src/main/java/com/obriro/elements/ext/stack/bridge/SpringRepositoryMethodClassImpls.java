/*
 * Covers methods of types built on the Spring Data repository interfaces. It gives the
 * method-class-implementations base a package prefix, the list of five repository interfaces, a
 * role, a title, an operation icon and the "Helper" group.
 */
package com.obriro.elements.ext.stack.bridge;

import com.obriro.elements.ext.stack.AbstractUATMethodClassImpls;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SpringRepositoryMethodClassImpls extends AbstractUATMethodClassImpls {

    @Override
    public String path() {
        // This is a package prefix ending in a dot, unlike SpringJpaRepositoryMethod, whose path()
        // returns the full name of the Repository interface.
        return "org.springframework.data.";
    }

    @Override
    public String[] impls() {
        // This is the same five names, in the same order, that SpringJpaRepositoryMethod.impls()
        // returns.
        return new String[]{ "org.springframework.data.jpa.repository.JpaRepository",
                             "org.springframework.data.repository.CrudRepository",
                             "org.springframework.data.repository.ListCrudRepository",
                             "org.springframework.data.repository.ListPagingAndSortingRepository",
                             "org.springframework.data.repository.PagingAndSortingRepository",
        };
    }

    @Override
    public String role() {
        // The role matches SpringRepositoryMethodClassAnnotation, and the title matches
        // SpringJpaRepositoryMethod.
        return "Bridge/SpringRepositoryMethod";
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

}
