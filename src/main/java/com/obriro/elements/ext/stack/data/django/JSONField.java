/*
 * Describes Django's JSONField as a column kind. It is the same as the integer and image resolvers
 * apart from the qualified name and the column-type label it returns, and DjangoDBFieldResolver
 * does the rest.
 */
package com.obriro.elements.ext.stack.data.django;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class JSONField extends DjangoDBFieldResolver {
    /**
     * This name lies under fields.json. A call matches when its resolved qualified name is a
     * substring of it; columnType below fills the COLUMN_TYPE parameter.
     */
    @Override protected String getQName() {
        return "django.db.models.fields.json.JSONField";
    }

    @Override public String role() {
        // Uses the shared column role, not a JSON-specific one.
        return "Column/Column";
    }

    public String columnType(PyCallExpression pc) {
        // The label is constant because the call expression passed in is never inspected.
        return "JSONField";
    }

    @ConfigGroup  public String group() {
        return "Column";
    }

    @ConfigTitle  public String title() {
        return "Data";
    }

    @ConfigIcon
    public Icon icon () {
        // Same plain column icon as the other simple field resolvers.
        return Icons.DB_COLUMN;
    }
}
