/*
 * Describes Django's ImageField as a column kind for DjangoDBFieldResolver, which does the
 * matching and parameter filling. This class only supplies constants: the qualified name, a shared
 * column role, the column-type label, and config values for group, title and icon.
 */
package com.obriro.elements.ext.stack.data.django;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class ImageField extends DjangoDBFieldResolver {
    /**
     * This name lies under fields.files, like FileField. A call matches when its resolved
     * qualified name is a substring of it.
     */
    @Override protected String getQName() {
        return "django.db.models.fields.files.ImageField";
    }

    @Override public String role() {
        // The same "Column/Column" role as the integer and JSON fields; only the many-to-many
        // resolver has its own.
        return "Column/Column";
    }

    /**
     * The call argument is never read, so every matched call gets the same label.
     */
    public String columnType(PyCallExpression pc) {
        return "ImageField";
    }

    @ConfigGroup  public String group() {
        return "Column";
    }

    @ConfigTitle  public String title() {
        return "Data";
    }

    @ConfigIcon
    public Icon icon () {
        // Plain column icon; only the many-to-many resolver uses a different one.
        return Icons.DB_COLUMN;
    }
}
