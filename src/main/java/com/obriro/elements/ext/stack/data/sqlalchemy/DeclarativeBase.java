/*
 * Recognises Python classes that have SQLAlchemy's DeclarativeBase among their supertypes and tags
 * them with the Data/PythonTable role as data entities. isHandleElement decides whether a class
 * qualifies. enrich then records a TABLE_NAME on the roled element, preferring a string
 * __tablename__ and otherwise using the class name. Table uses the same role string, so
 * declarative classes and Table(...) calls end up with one role.
 */
package com.obriro.elements.ext.stack.data.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.types.PyClassLikeType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.List;

import javax.swing.Icon;

public class DeclarativeBase extends AbstractPythonInherit implements IData {

    public static final String TABLENAME_ATTRIBUTE = "__tablename__";

    public static final String SQLALCHEMY_ENTITY_ROLE = "Data/PythonTable";

    @Override
    public String inheritImpl() {
        return "sqlalchemy.orm.decl_api.DeclarativeBase";
    }

    @Override
    public String role() {
        return SQLALCHEMY_ENTITY_ROLE;
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = pt.getClassQName();
                // This is a substring test, so any supertype whose qualified name contains the
                // DeclarativeBase path matches. A null qualified name throws here and, like any
                // failure collecting supertypes, is rejected by the catch.
                if (fqn.contains(inheritImpl())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void enrich(RoledPsiElement roledPsiElement) {
        // The type context is built for the element's own file. findClassAttribute needs it, and
        // its true flag also searches inherited classes for __tablename__.
        TypeEvalContext typeEvalContext = TypeEvalContext.userInitiated(roledPsiElement.psi().getProject(),
                roledPsiElement.psi().getContainingFile());
        PyTargetExpression tableNameAttr = ((PyClass) roledPsiElement.psi()).findClassAttribute(TABLENAME_ATTRIBUTE,
                true, typeEvalContext);
        if (tableNameAttr != null) {
            PyExpression valueExpression = tableNameAttr.findAssignedValue();
            // Only a plain string literal yields a name. If __tablename__ is assigned a variable
            // or a call instead, no TABLE_NAME is added, and the class-name fallback below does
            // not run either.
            if (valueExpression instanceof PyStringLiteralExpression) {
                String tableName = ((PyStringLiteralExpression) valueExpression).getStringValue();
                roledPsiElement.addEnrichment("TABLE_NAME", tableName);
            }
        } else {
            // With no __tablename__ found anywhere, a class User is recorded with TABLE_NAME
            // "User".
            String tableName = ((PyClass) roledPsiElement.psi()).getName();
            roledPsiElement.addEnrichment("TABLE_NAME", tableName);
        }
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Entity class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DATA;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Data";
    }
}
