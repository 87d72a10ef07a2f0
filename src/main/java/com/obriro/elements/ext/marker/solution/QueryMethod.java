/*
 * Marks methods that the report links to a JPA or JDBC query-annotation role, and shows an SQL
 * query icon for them. Unlike the solution markers, it keeps no per-element state: presentInstance
 * answers directly from the report lookup, and the icon methods return constants.
 */
package com.obriro.elements.ext.marker.solution;

import com.obriro.elements.ext.stack.spring.data.QueryJdbcMethodAnnotation;
import com.obriro.elements.ext.stack.spring.data.QueryJpaMethodAnnotation;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.marker.AbstractMarkerElement;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiMethod;

import java.util.Set;

import javax.swing.Icon;

public class QueryMethod extends AbstractMarkerElement<PsiMethod> {

    @Override
    public Class<PsiMethod> presentingClass() {
        return PsiMethod.class;
    }

    @Override
    public boolean presentInstance(PsiMethod psiMethod) {
        if (report == null) {
            return false;
        }
        // The lookup is by anchor rather than by element, unlike the solution markers in this
        // package.
        Set<RoledPsiElement> sr = report.getByAnchor(psiMethod);
        // A null result and an empty set both mean no query role, so no marker.
        if (sr == null || sr.isEmpty()) {
            return false;
        }
        // The scan stops at the first JPA or JDBC query entry; entries of other kinds are skipped.
        for (RoledPsiElement r : sr) {
            if (r.stack() instanceof QueryJpaMethodAnnotation
            || r.stack() instanceof QueryJdbcMethodAnnotation) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int priority() {
        return 10;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Solution";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Query marker";
    }

    @Override
    public String tip() {
        return "Query marker";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    @Override
    public Icon eIcon() {
        // eIcon and eMulti return the same icon, so single and multiple matches look identical.
        return Icons.DB_SQL_QUERY;
    }

    @Override
    public Icon eMulti() {
        return Icons.DB_SQL_QUERY;
    }
}
