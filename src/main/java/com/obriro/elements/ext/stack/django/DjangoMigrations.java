/*
 * Marks Python call expressions that resolve to Django migration operations such as CreateModel or
 * AddField. isHandleElement gets the call's qualified name through PythonUtils and requires an
 * exact match in MIGRATIONS_ELEMENTS. element wraps matching calls in a RoledPythonElement and
 * returns null for every other call. markingClass returns PyCallExpression.class, the type this
 * class is parameterised on. The check flag is read and written through the field annotated with
 * BooleanConfig.
 */
package com.obriro.elements.ext.stack.django;

import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.ext.stack.UATElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.project.Project;
import com.jetbrains.python.psi.PyCallExpression;

import java.util.Set;

import javax.swing.Icon;

public class DjangoMigrations implements StackElement<PyCallExpression>, UATElement<PyCallExpression>, IInherit {

    /**
     * Holds exact qualified names, including base classes such as ModelOperation and
     * FieldOperation. The check is set membership, not a prefix test, so an operation name absent
     * from this set is not matched.
     */
    public static Set<String> MIGRATIONS_ELEMENTS = Set.of(
            "django.db.migrations.operations.models.ModelOperation",
            "django.db.migrations.operations.models.CreateModel",
            "django.db.migrations.operations.models.DeleteModel",
            "django.db.migrations.operations.models.RenameModel",
            "django.db.migrations.operations.models.ModelOptionOperation",
            "django.db.migrations.operations.models.AlterModelTable",
            "django.db.migrations.operations.models.AlterModelTableComment",
            "django.db.migrations.operations.models.AlterTogetherOptionOperation",
            "django.db.migrations.operations.models.AlterOrderWithRespectTo",
            "django.db.migrations.operations.models.AlterModelOptions",
            "django.db.migrations.operations.models.AlterModelManagers",
            "django.db.migrations.operations.models.AlterUniqueTogether",
            "django.db.migrations.operations.models.AlterIndexTogether",
            "django.db.migrations.operations.models.IndexOperation",
            "django.db.migrations.operations.models.AddIndex",
            "django.db.migrations.operations.models.RemoveIndex",
            "django.db.migrations.operations.models.RenameIndex",
            "django.db.migrations.operations.models.AddConstraint",
            "django.db.migrations.operations.models.RemoveConstraint",
            "django.db.migrations.operations.fields.FieldOperation",
            "django.db.migrations.operations.fields.AddField",
            "django.db.migrations.operations.fields.RemoveField",
            "django.db.migrations.operations.fields.AlterField",
            "django.db.migrations.operations.fields.RenameField"
    );

    /**
     * Defaults to false until setCheckElement is called; checkElement returns it unchanged.
     */
    @BooleanConfig
    private boolean checkElement;
    protected Project project;

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    public String role() {
        return "PYTHON_DJANGO/DjangoMigrations";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Django.migrations file";
    }

    public boolean isHandleElement(PyCallExpression pc) {
        try {
            // If resolving the name throws, the catch returns false. A null name also gives false:
            // a set built by Set.of throws on contains(null), and that exception is caught.
            String qNameElement = PythonUtils.getElementQName(pc);
            if (!MIGRATIONS_ELEMENTS.contains(qNameElement)) {
                return false;
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public RoledPsiElement element(PyCallExpression pc) {
        if (isHandleElement(pc)) {
            // The call's own name becomes the display name, the literal string canonical is passed
            // as the canonical value, and the last two render arguments are null.
            return new RoledPythonElement(pc, this).render(pc.getName(), "canonical", null, null);
        }
        // Calls that are not migration operations give null rather than an element.
        return null;
    }

    @Override
    public Class<PyCallExpression> markingClass() {
        return PyCallExpression.class;
    }

    @Override
    public boolean checkElement() {
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        // Stores the value as given, with no validation.
        this.checkElement = check;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Django";
    }
}
