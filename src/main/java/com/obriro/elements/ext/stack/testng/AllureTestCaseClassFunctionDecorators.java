/*
 * Finds Python classes that contain a method carrying an allure.testcase decorator. It renders
 * each such class as a RoledPythonElement anchored on the class, with the first matching decorator
 * as its element. element runs the search, and update re-renders an element that already exists
 * from its stored class and decorator. Both paths pass render the class name, its path from the
 * project root, and the map that properties builds from the decorator's first argument.
 */
package com.obriro.elements.ext.stack.testng;

import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.ext.stack.RoledPythonElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.solution.ITestCase;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.project.Project;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyDecoratorList;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyStringElement;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.impl.PyReferenceExpressionImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class AllureTestCaseClassFunctionDecorators implements StackElement<PyClass>, ISolution, ITestCase {
    /**
     * Set by setProject and read back only by getProject; the matching and rendering code here
     * never reads it.
     */
    private Project project;

    public Project getProject() {
        return this.project;
    }

    @Override
    public void setProject(Project project) {
        this.project = project;
    }

    @BooleanConfig
    private boolean checkElement;

    @Override
    public boolean checkElement() {
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        checkElement = check;
    }

    @Override
    public RoledPsiElement element(PyClass pyClass) {
        // Methods are walked in the order getMethods gives, and each method's decorators in list
        // order, returning on the first hit. A class with several tagged methods therefore yields
        // one element, built from the earliest decorator. A class with no methods or no matching
        // decorator gets null.
        PyFunction[] functions = pyClass.getMethods();
        for (PyFunction function : functions) {
            PyDecoratorList decoratorList = function.getDecoratorList();
            if (decoratorList != null) {
                for (PyDecorator decorator : decoratorList.getDecorators()) {
                    if (decorator.isValid()) {
                        // The qualified name is fetched twice, once for the null test and once to
                        // format it; a decorator whose qualified name is null is skipped.
                        String qualifiedName = decorator.getQualifiedName() != null ? decorator.getQualifiedName().toString() : null;
                        // This is a substring test, so allure.testcase matches, and so does any
                        // longer dotted name that contains that text.
                        if (qualifiedName != null && qualifiedName.contains("allure.testcase")) {
                            return new RoledPythonElement(pyClass, this).render(pyClass.getName(),
                                    JsUtils.getFilePathFromProjectRoot(pyClass.getContainingFile()),
                                    properties(decorator), decorator);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // Both type checks must pass, or the element is left as it was. Properties are rebuilt
        // here, so an edited decorator argument shows up in the new render.
        if (rpe.anchor() instanceof PyClass pc && rpe.psi() instanceof PyDecorator pa) {
            rpe.render(pc.getName(), JsUtils.getFilePathFromProjectRoot(pc.getContainingFile()), properties(pa), pa);
        }

    }

    // Takes the first decorator argument: the content of a string literal, or the text of a reference.
    private Map<String, String> properties(@NotNull PyDecorator decorator) {
        Map<String, String> properties = new HashMap<>();
        PyExpression[] arguments = decorator.getArguments();
        // A decorator with no arguments, or whose first argument is neither a string literal nor a
        // reference, yields an empty map.
        if (arguments.length != 0) {
            PyExpression argument = arguments[0];
            if (argument instanceof PyStringLiteralExpression strArg) {
                // For the literal "TC-7", the content range drops the quotes, giving value TC-7.
                // Only the first string element is read, so an implicit concatenation such as "TC"
                // "-7" gives TC.
                PyStringElement pyStringElement = strArg.getStringElements().getFirst();
                properties.put("value", pyStringElement.getContentRange().substring(pyStringElement.getText()));
            } else if (argument instanceof PyReferenceExpressionImpl) {
                properties.put("value", argument.getText());
            }

        }
        return properties;
    }

    @Override
    public Class<PyClass> markingClass() {
        return PyClass.class;
    }

    @Override
    public Set<Class<? extends PyClass>> filterClass() {
        return Set.of(PyClass.class);
    }

    @Override
    public String role() {
        return "TestCase/AllureTestCaseClassFunctionDecorators";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Class with test cases";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "TestCase";
    }
}
