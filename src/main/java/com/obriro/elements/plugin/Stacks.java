/*
 * Returns one instance of each of the five stack types, all built for the given project, as an
 * immutable set; Set.of throws on equal elements and gives no iteration order.
 */
package com.obriro.elements.plugin;

import com.obriro.elements.plugin.stack.DbStack;
import com.obriro.elements.plugin.stack.JavaStack;
import com.obriro.elements.plugin.stack.JsTsStack;
import com.obriro.elements.plugin.stack.PythonStack;
import com.obriro.elements.plugin.stack.ToolsStack;
import com.intellij.openapi.project.Project;

import java.util.Set;

public class Stacks {
    public static Set<AbstractStack> stacks(Project project) {
        return Set.of(
                new JavaStack(project),
                new PythonStack(project),
                new JsTsStack(project),
                new DbStack(project),
                new ToolsStack(project)
        );
    }
}
