/*
 * Describes a bridge solution for Spring Data JPA's JpaRepository. It extends the
 * inherit-implementation base, names the target interface by its fully qualified name, gives the
 * role "Bridge/JpaRepository", and returns a fixed title, icon and group from the methods marked
 * with the config annotations.
 */
package com.obriro.elements.ext.stack.bridge;

import com.obriro.elements.ext.stack.AbstractUATInheritImplSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IBridge;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Implementation of org.springframework.data.jpa.repository.JpaRepository
 */
public class SpringJpaRepositoryImplementation extends AbstractUATInheritImplSolution implements IBridge {
    @Override
    public String inheritImpl() {
        // The name sits under the jpa package, unlike the other repository interfaces, which sit
        // directly under repository.
        return "org.springframework.data.jpa.repository.JpaRepository";
    }

    @Override
    public String role() {
        return "Bridge/JpaRepository";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JpaRepository impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Bridge";
    }
}
