/*
 * Recognises Django model classes by supertype name and derives the database table and schema each
 * one maps to. isHandleElement checks the collected supertypes for a name containing
 * django.db.models.base.Model. properties and enrich both rely on getTableName, which, like
 * getSchemaName, reads assignments from the class's nested Meta class. Only literal string
 * assignments count, so a db_table built any other way is treated as absent.
 */
package com.obriro.elements.ext.stack.django;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.swing.Icon;

public class DjangoModel extends AbstractPythonInherit implements IInherit {
    public static final String DJANGO_META_CLASS = "Meta";
    public static final String DJANGO_META_DB_TABLE = "db_table";

    public static final String DJANGO_META_DB_SCHEMA = "schema";

    @Override
    public String inheritImpl() {
        return "django.db.models.base.Model";
    }

    @Override
    public String role() {
        return "PYTHON_DJANGO/DjangoModel";
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = pt.getClassQName();
                // This is a substring match, so a supertype whose name merely extends this path
                // also counts. A null name throws, and the catch returns false.
                if (fqn.contains(inheritImpl())) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    protected Map<String, String> properties(PyClass pc) {
        // HashMap accepts the null schema that getSchemaName returns when neither Meta setting
        // yields one.
        var map = new HashMap<String, String>();
        map.put("name", getTableName(pc));
        map.put("schema", getSchemaName(pc));
        return map;
    }

    @Override
    protected void enrich(RoledPsiElement roledPsiElement) {
        // The cast requires the wrapped element to be the PyClass this class handles.
        roledPsiElement.addEnrichment("DJANGO_MODEL_TABLE_NAME", getTableName((PyClass) roledPsiElement.psi()));
    }

    private String getSchemaName(PyClass pc) {
        // An explicit Meta schema wins. Otherwise the part of db_table before the last dot is
        // used, so db_table = "sales.orders" gives "sales", while "orders" gives null.
        Optional<String> explicitSchema = getMetaProperty(pc, DJANGO_META_DB_SCHEMA);

        if (explicitSchema.isPresent()) {
            return explicitSchema.get();
        }

        return getMetaProperty(pc, DJANGO_META_DB_TABLE)
                .map(this::extractSchemaFromTableName)
                .orElse(null);
    }

    private String getTableName(PyClass pc) {
        // Without a Meta db_table, the class name itself is the table name; for example, class
        // Order gives Order.
        return getMetaProperty(pc, DJANGO_META_DB_TABLE)
                .map(this::extractTableName)
                .orElse(pc.getName());
    }

    // "schema.table" -> "schema"; no schema part gives null
    private String extractSchemaFromTableName(String fullTableName) {
        if (fullTableName == null) return null;

        int lastDotIndex = fullTableName.lastIndexOf('.');
        if (lastDotIndex > 0) {
            return fullTableName.substring(0, lastDotIndex);
        }
        return null;
    }

    private String extractTableName(String fullTableName) {
        if (fullTableName == null) return null;

        // For "sales.orders" the dot is at index 5 and the result is "orders". A trailing dot, as
        // in "sales.", fails the length test, so the whole string is returned. ".orders" gives
        // "orders".
        int lastDotIndex = fullTableName.lastIndexOf('.');

        if (lastDotIndex >= 0 && lastDotIndex < fullTableName.length() - 1) {
            return fullTableName.substring(lastDotIndex + 1);
        }
        return fullTableName;
    }

    private Optional<String> getMetaProperty(PyClass pc, String propertyName) {
        return findMetaClass(pc)
                .flatMap(metaClass -> extractPropertyFromMeta(metaClass, propertyName));
    }

    private Optional<PyClass> findMetaClass(PyClass pc) {
        // Only the first directly nested class named Meta is used. A class without one yields an
        // empty Optional, which leads to the defaults.
        return Arrays.stream(pc.getNestedClasses())
                .filter(c -> DJANGO_META_CLASS.equals(c.getName()))
                .findFirst();
    }

    private Optional<String> extractPropertyFromMeta(PyClass metaClass, String propertyName) {
        // findChildrenOfType searches every descendant of Meta, not only its top-level statements.
        // The first target with the wanted name whose assigned value is a plain string literal
        // wins; other assignments are skipped.
        return PsiTreeUtil.findChildrenOfType(metaClass, PyTargetExpression.class).stream()
                .filter(target -> propertyName.equals(target.getName()))
                .map(PyTargetExpression::findAssignedValue)
                .filter(value -> value instanceof PyStringLiteralExpression)
                .map(value -> ((PyStringLiteralExpression) value).getStringValue())
                .findFirst();
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Django.model impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DATA;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Django";
    }

}
