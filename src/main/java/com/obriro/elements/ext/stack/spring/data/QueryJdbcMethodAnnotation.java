/*
 * Returns constant descriptors for a method-annotation marker on Spring Data JDBC's query
 * annotation. A separate frame covers the JPA annotation that has the same simple name.
 */
package com.obriro.elements.ext.stack.spring.data;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks repository methods annotated with Spring Data JDBC's @Query.
 */
public class QueryJdbcMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        // Only the package separates this from the JPA @Query, so the full name has to stay exact.
        return "org.springframework.data.jdbc.repository.query.Query";
    }

    @Override
    public String role() {
        return "SPRING_DATA/QueryJdbcMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        // The "(JDBC)" suffix keeps the two @Query titles apart.
        return "@Query method (JDBC)";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Data";
    }
}
