/*
 * Defines a stack titled Debug functions that reuses Spring role sets to decide whether build and
 * language plugins count as useful for a project. Three static role sets are read from Spring
 * annotation extensions when the class loads. The useful method maps each available plugin id to
 * one of those sets, querying the project's StackService report on each call. It does not override
 * neutral, so that decision stays with AbstractStack.
 */
package com.obriro.elements.plugin.stack;

import com.obriro.elements.ext.stack.spring.boot.SpringBootApplicationClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.AutowiredFieldAnnotation;
import com.obriro.elements.ext.stack.spring.framework.AutowiredMethodAnnotation;
import com.obriro.elements.ext.stack.spring.framework.BeanMethodAnnotation;
import com.obriro.elements.ext.stack.spring.framework.ComponentClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.ConfigurationClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.ControllerClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.RepositoryClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.RestControllerClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.ServiceClassAnnotation;
import com.obriro.elements.plugin.AbstractStack;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.utils.Icons;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.project.Project;

import java.util.Set;

import javax.swing.Icon;

public class ThisTestStack extends AbstractStack {

    /**
     * Each set is built once from extension role() values. Set.of throws at class initialisation
     * if a role is duplicated or null.
     */
    final static private Set<String> SpringRoles = Set.of(new ComponentClassAnnotation().role(), new ConfigurationClassAnnotation().role(), new BeanMethodAnnotation().role(), new AutowiredFieldAnnotation().role(), new AutowiredMethodAnnotation().role());
    final static private Set<String> SpringMVCRoles = Set.of(new ServiceClassAnnotation().role(), new RepositoryClassAnnotation().role(), new ControllerClassAnnotation().role(), new RestControllerClassAnnotation().role());
    final static private Set<String> SpringBootRoles = Set.of(new SpringBootApplicationClassAnnotation().role());

    public ThisTestStack(Project project) {
        super(project);
    }

    @Override
    public String title() {
        // The title is a literal, not a message bundle key like the Python and tools stacks use.
        return "Debug functions";
    }

    @Override
    public Icon icon() {
        return Icons.SOLUTIONS;
    }

    @Override
    public int index() {
        return 0;
    }

    @Override
    protected Set<String> available() {
        return Set.of(
                "org.jetbrains.idea.maven",
                "com.intellij.gradle",
                "org.jetbrains.kotlin",
                "org.jetbrains.scala",
                "fleet.groovy",
                "org.jetbrains.plugins.javaFX");
    }

    @Override
    protected boolean useful(IdeaPluginDescriptor plugin, Project project) {
        StackRoleReport report = StackService.getInstance(project).stack();
        // Maven is tied to SpringRoles, gradle to SpringMVCRoles and kotlin to SpringBootRoles. An
        // id outside available reaches default false.
        return switch (plugin.getPluginId().getIdString()) {
            case "org.jetbrains.idea.maven" -> {
                yield !report.getByRole(SpringRoles).isEmpty();
            }
            case "com.intellij.gradle" -> {
                yield !report.getByRole(SpringMVCRoles).isEmpty();
            }
            case "org.jetbrains.kotlin" -> {
                yield !report.getByRole(SpringBootRoles).isEmpty();
            }
            case "org.jetbrains.scala" -> {
                // The scala, groovy and javaFX cases pass an empty role set, so their result rests
                // wholly on what getByRole returns for no roles.
                yield !report.getByRole(Set.of()).isEmpty();
            }
            case "fleet.groovy" -> {
                yield !report.getByRole(Set.of()).isEmpty();
            }
            case "org.jetbrains.plugins.javaFX" -> {
                yield !report.getByRole(Set.of()).isEmpty();
            }
            default -> false;
        };
    }
}
