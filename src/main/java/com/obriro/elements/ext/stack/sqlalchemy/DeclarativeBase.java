/*
 * Recognises Python classes that have the SQLAlchemy DeclarativeBase among their supertypes and
 * reports a table name for each. isHandleElement decides the match from the collected supertype
 * names. properties then builds the name entry from the __tablename__ string literal, or from the
 * class name if there is none.
 */
package com.obriro.elements.ext.stack.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.PythonUtils;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.swing.Icon;

public class DeclarativeBase extends AbstractPythonInherit implements IInherit {
    /**
     * Python attribute whose string literal value supplies the table name.
     */
    public static final String SQL_ALCHEMY_DB_TABLE = "__tablename__";

    @Override
    public String inheritImpl() {
        return "sqlalchemy.orm.decl_api.DeclarativeBase";
    }

    @Override
    public String role() {
        return "PYTHON_SQLALCHEMY/SqlAlchemyDeclarativeBase";
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            // A supertype matches if its qualified name merely contains inheritImpl(), so a longer
            // name holding it also counts. Any exception, such as a null name reaching contains,
            // ends the scan and leads to false.
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = pt.getClassQName();
                if (fqn.contains(inheritImpl()))
                    return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    protected Map<String, String> properties(PyClass pc) {
        Map<String, String> map = new HashMap<>();
        map.put("name", getTableName(pc));
        // The schema key is always present with a null value, which HashMap allows.
        map.put("schema", null);
        return map;
    }

    private String getTableName(PyClass pc) {
        // Example: __tablename__ = "sales.orders" yields "orders". With no string-literal
        // assignment, or when a variable is assigned instead, the class name is used.
        return extractPropertyFromMeta(pc, SQL_ALCHEMY_DB_TABLE)
                .map(this::extractTableName)
                .orElse(pc.getName());
    }

    private String extractTableName(String fullTableName) {
        if (fullTableName == null) return null;

        int lastDotIndex = fullTableName.lastIndexOf('.');
        // With no dot, or a trailing dot as in "orders.", the whole string is returned instead of
        // an empty suffix.
        if (lastDotIndex < 0 || lastDotIndex >= fullTableName.length() - 1) {
            return fullTableName;
        }
        return fullTableName.substring(lastDotIndex + 1);
    }

    private Optional<String> extractPropertyFromMeta(PyClass metaClass, String propertyName) {
        // Searches every PyTargetExpression nested anywhere below the class, not only class-level
        // ones. It keeps the first one whose name matches and whose assigned value is a string
        // literal.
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
        return "SqlAlchemy.declarativeBase impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "SQLAlchemy";
    }
}
