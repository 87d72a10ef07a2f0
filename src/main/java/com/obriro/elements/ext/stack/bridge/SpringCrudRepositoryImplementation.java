/*
 * Describes a bridge solution for Spring Data's CrudRepository. It extends the
 * inherit-implementation base, names the target interface by its fully qualified name, gives the
 * role "Bridge/CrudRepository", and returns a fixed title, icon and group from the methods marked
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
 * Implementation of org.springframework.data.repository.CrudRepository
 */
public class SpringCrudRepositoryImplementation extends AbstractUATInheritImplSolution implements IBridge {
    @Override
    public String inheritImpl() {
        // This is a fully qualified name, so it must match the interface's package and spelling
        // exactly.
        return "org.springframework.data.repository.CrudRepository";
    }

    @Override
    public String role() {
        return "Bridge/CrudRepository";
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
        return "Bridge";
    }
}
