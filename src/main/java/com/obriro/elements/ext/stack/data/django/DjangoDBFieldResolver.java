/*
 * Base for resolvers that turn a Django field call into a column element. element first checks
 * through isHandleElement that the call's resolved qualified name appears within the subclass's
 * getQName(). It then renders a RoledPsiElement named after the assignment target, carrying the
 * subclass's COLUMN_TYPE and IS_PRIMARY_COLUMN as strings, and attaches it to the element three
 * levels up. Failures become null or an empty Optional instead of exceptions.
 */
package com.obriro.elements.ext.stack.data.django;

import com.obriro.elements.count.Counting;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyKeywordArgument;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.impl.PyTargetExpressionImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public abstract class DjangoDBFieldResolver implements StackElement<PyCallExpression>, Counting {

    public static final String COLUMN_TYPE = "COLUMN_TYPE";
    public static final String IS_PRIMARY_COLUMN = "IS_PRIMARY_COLUMN";
    public static final String PRIMARY_KEY_ARGUMENT = "primary_key";
    
    private int counting;
    /**
     * Defaults to false until setCheckElement changes it; checkElement() returns it.
     */
    @BooleanConfig
    private boolean checkElement;
    protected Project project;

    @Override public abstract String role();
    public abstract String columnType (PyCallExpression pc);

    @Override public void setProject(Project project) {
        this.project = project;
    }

    @Override public RoledPsiElement element(PyCallExpression pce) {
        try {
            Optional<PsiElement> opPsiElement = isHandleElement(pce);
            if (!opPsiElement.isPresent()) {
                return null;
            }
            // The same ancestor is passed to render and then to reparent.
            PsiElement parent = getPreParent(pce);
            RoledPsiElement roled = new RoledPsiElement(opPsiElement.get(), this)
                    .render(getName(pce), "canonacalFIX", getParameters(pce), parent, null, "PTname");
            roled.reparent(parent);
            return roled;
        }catch (Exception e) {
            return null;
        }
    }

    private String getName(PyCallExpression pce) {
        // For price = models.DecimalField(...) the parent's first child is the target, giving
        // "price". A string literal comes back with its quotes, and anything else gives "[NULL]".
        if (pce.getParent().getChildren()[0] instanceof PyTargetExpressionImpl) {
            return ((PyTargetExpressionImpl)pce.getParent().getChildren()[0]).getName();
        }
        if (pce.getParent().getChildren()[0] instanceof PyStringLiteralExpression) {
            return pce.getParent().getChildren()[0].getText();
        }
        return "[NULL]";
    }

    protected PsiElement getPreParent(PyElement parent) {
        // Walks exactly three parents up with no null checks; a shallower call throws, which
        // element turns into null.
        return parent.getParent().getParent().getParent();
    }

    private Map<String, String> getParameters(PyCallExpression pce) {
        Map<String, String> props = new HashMap<>();
        props.put(COLUMN_TYPE, columnType(pce));
        // Holds "true" or "false" as text, so readers compare strings, not booleans.
        props.put(IS_PRIMARY_COLUMN, String.valueOf(isPrimaryKey(pce)));
        return props;
    }

    /**
     * id=models.AutoField(primary_key=True) - return true
     * name = models.CharField(primary_key=False) - return false
     */
    private boolean isPrimaryKey(PyCallExpression pce) {
        try {
            // Child 1 of the call is taken as its argument list, and the value is compared as
            // source text. So primary_key=1 or a variable counts as not primary; any cast failure
            // gives false.
            boolean isPrimary = Stream.of(((PyArgumentList)pce.getChildren()[1]).getArguments())
                .filter(a -> PRIMARY_KEY_ARGUMENT.equals(a.getName()))
                .filter(a -> ((PyKeywordArgument)a).getValueExpression().getText().equals("True")).findFirst().isPresent();
            return isPrimary;
        } catch (Exception e) {
            return false;
        }
    }

    protected abstract String getQName();

    public Optional<PsiElement> isHandleElement(PyCallExpression pce) {
        try {
            String qNameElement = PythonUtils.getElementQName(pce);
            // The resolved name must be a substring of getQName(), so an exact match like
            // django.db.models.fields.CharField for CharDBField passes. The call itself is what
            // gets wrapped.
            if (getQName().contains(qNameElement)) {
                return Optional.ofNullable(pce);
            }
            return Optional.empty();
        }catch (Exception ex) {
            return Optional.empty();
        }
    }

    @Override public int getCountingResult() {
        return counting;
    }

    @Override public void resetCountingResult() {
        this.counting = 0;
    }

    @Override public void incrementCounter() {
        this.counting++;
    }

    @Override public void setCountingResult(int result) {
        this.counting = result;
    }

    @Override public Class<PyCallExpression> markingClass() {
        return PyCallExpression.class;
    }

    @Override public boolean checkElement() {
        return this.checkElement;
    }

    @Override public void setCheckElement(boolean check) {
        this.checkElement = check;
    }
}
