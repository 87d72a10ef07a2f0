/*
 * Recognises Python assignment statements whose value part resolves to one multiclass classifier
 * class, and describes the element shown for them. isHandleElement resolves a fixed child of the
 * statement through the project's PsiResolveService. It then compares that class's qualified name
 * with a constant. The other methods return a fixed role, title, icon and group.
 */
package com.obriro.elements.ext.stack.sklearn;

import com.obriro.elements.ext.resolve.PsiResolveService;
import com.obriro.elements.ext.stack.AbstractPythonAssignmentStatementFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyClass;

import javax.swing.Icon;

public class OneVsRestClassifierAssignment extends AbstractPythonAssignmentStatementFrame {
    private static final String ONE_VS_REST_CLASSIFIER = "sklearn.multiclass.OneVsRestClassifier";

    @Override
    public boolean isHandleElement(PyAssignmentStatement pyAssignmentStatement) {
        try {
            String classifier;
            // Takes the first child of the statement's second PSI child and asks for it as a
            // PyClass. A statement with fewer children throws an index exception, and the catch
            // below turns that into false.
            PyClass resolve = PsiResolveService.getInstance(pyAssignmentStatement.getProject()).
                    resolveAs(pyAssignmentStatement.getChildren()[1].getChildren()[0], PyClass.class);
            if (resolve != null) {
                classifier = resolve.getQualifiedName();
            } else {
                classifier = null;
            }
            // String.contains tests whether the resolved name is a substring of the constant, so
            // the full name sklearn.multiclass.OneVsRestClassifier matches. A shorter piece such
            // as OneVsRestClassifier also matches. A null name from an unresolved class throws a
            // NullPointerException, which likewise ends in false.
            return ONE_VS_REST_CLASSIFIER.contains(classifier);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String role() {
        return "PYTHON_SKLEARN/Multiclass";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Sklearn.multiclass assignment";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Scikit-learn";
    }
}
