/*
 * Describes Django's ManyToManyField for DjangoDBFieldResolver. It differs from the plain field
 * resolvers in its role key and icon, while group, title and the type label follow the same
 * fixed-value pattern.
 */
package com.obriro.elements.ext.stack.data.django;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class ManyToManResolver extends DjangoDBFieldResolver {
    /**
     * Many-to-many fields get their own role, which PythonDBColumnExplorer and ManyToManyMarker
     * read from this class. Rendering, COLUMN_TYPE and primary-key detection are shared with the
     * other columns.
     */
    @Override protected String getQName() {
        return "django.db.models.fields.related.ManyToManyField";
    }

    @Override public String role() {
        return "Column/ManyToManyField";
    }

    public String columnType(PyCallExpression pc) {
        // Returns a fixed label whatever call expression is passed in.
        return "ManyToManyField";
    }

    @ConfigGroup  public String group() {
        // The group and title match those of the plain column resolvers, so only the role and icon
        // set this one apart.
        return "Column";
    }

    @ConfigTitle  public String title() {
        return "Data";
    }

    @ConfigIcon
    public Icon icon () {
        // The only Django resolver here that does not return the plain DB_COLUMN icon.
        return Icons.DB_MANY_TO_MANY;
    }
}
