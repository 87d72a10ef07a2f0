/*
 * Marks Python classes that inherit from a Django model base as Data/PythonTable elements and
 * records the database table each maps to. isHandleElement decides membership by scanning the
 * collected super types. getCanonical keys the element by its file path from the project root.
 * enrich reads the nested Meta class through getDbTableName to set DJANGO_MODEL_TABLE_NAME.
 */
package com.obriro.elements.ext.stack.data.django;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.swing.Icon;

public class DataDjango extends AbstractPythonInherit implements IData {
    /**
     * Compared with equals in enrich, so only a nested class named exactly Meta counts.
     */
    public static final String DJANGO_META_CLASS = "Meta";
    public static final String DJANGO_META_DB_TABLE = "db_table";
    public static final String DJANGO_ENTITY_ROLE ="Data/PythonTable";

    @Override public String inheritImpl() {
        return "django.db.models.base.Model";
    }

    @Override public String role() {
        return DJANGO_ENTITY_ROLE;
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            // A class qualifies when any collected super type's qualified name contains
            // inheritImpl() as a substring; equality is not required.
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = pt.getClassQName();
                if (fqn.contains(inheritImpl())) {
                    return true;
                }
            }
            return false;
        }catch (Exception ex) {
            // Any exception while collecting types or reading their names makes the class count as
            // not handled, never an error.
            return false;
        }
    }

    @Override  protected String getCanonical(PyClass pc) {
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    /**
     * Stores the db_table value of the nested Meta class, or the class name
     * when the model has no Meta class.
     */
    @Override protected void enrich(RoledPsiElement rpe) {
        // Only direct nested classes are searched, and the first one named Meta is used.
        Optional<PyClass> metaClass = Arrays.stream(((PyClass)rpe.psi()).getNestedClasses()).filter(c -> c.getName().equals(DJANGO_META_CLASS)).findFirst();
        String tableName;
        // A Meta class with no string db_table makes getDbTableName return null, which is stored
        // as is. Only a missing Meta falls back to the class name, e.g. class Product without Meta
        // stores "Product".
        if (metaClass.isPresent()) {
            tableName = getDbTableName(metaClass.get());
        } else {
            tableName = ((PyClass)rpe.psi()).getName();
        }
        rpe.addEnrichment("DJANGO_MODEL_TABLE_NAME", tableName);
    }

    /**
     * Returns the string assigned to db_table in the given Meta class,
     * e.g. db_table = 'demo_product', or null if there is none.
     */
    public static String getDbTableName(PyClass metaClass) {
        if (metaClass == null) {
            return null;
        }
        // findChildrenOfType searches all descendants of Meta in tree order. A db_table bound to
        // something other than a string literal is skipped and the search goes on.
        for (PyTargetExpression target : PsiTreeUtil.findChildrenOfType(metaClass, PyTargetExpression.class)) {
            if (DJANGO_META_DB_TABLE.equals(target.getName())) {
                PyExpression value = target.findAssignedValue();
                if (value instanceof PyStringLiteralExpression) {
                    // getStringValue drops the quotes, so db_table = 'demo_product' yields
                    // demo_product.
                    return ((PyStringLiteralExpression) value).getStringValue();
                }
            }
        }
        return null;
    }

    @ConfigTitle
    public String title() {
        return "@Entity class";
    }

    @ConfigIcon
    public Icon icon () {
        return Icons.DATA;
    }

    @ConfigGroup
    public String group() {
        return "Data";
    }

}
