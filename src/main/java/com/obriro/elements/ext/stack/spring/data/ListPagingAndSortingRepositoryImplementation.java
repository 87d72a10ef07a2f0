/*
 * Returns constant descriptors for an inheritance marker keyed to the list variant of the
 * paging-and-sorting repository. The class holds no state and only overrides getters.
 */
package com.obriro.elements.ext.stack.spring.data;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks types that implement or extend Spring Data's ListPagingAndSortingRepository.
 */
public class ListPagingAndSortingRepositoryImplementation extends AbstractUATInheritImplFrame {

    @Override
    public String inheritImpl() {
        // Spring Data declares this as a subinterface of PagingAndSortingRepository, which has its
        // own marker with a separate role key.
        return "org.springframework.data.repository.ListPagingAndSortingRepository";
    }

    @Override
    public String role() {
        return "SPRING_DATA/ListPagingAndSortingRepositoryImplementation";
    }

    /**
     * The title is the simple interface name plus "impl", the suffix shared by every inheritance
     * marker in this group.
     */
    @Override
    public @ConfigTitle String title() {
        return "ListPagingAndSortingRepository impl";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Data";
    }
}
