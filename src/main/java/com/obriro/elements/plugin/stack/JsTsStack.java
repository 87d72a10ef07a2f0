/*
 * Defines the JS/TS plugin group with index 2 and nine plugin IDs. Five of them are neutral by ID
 * alone. Each of the other four is tied to a role set built once at class load from detector
 * role() strings, and useful() returns true when the project's stack report gives a non-empty
 * result for that set.
 */
package com.obriro.elements.plugin.stack;

import com.obriro.elements.ext.stack.angular.Controller;
import com.obriro.elements.ext.stack.angular.Directive;
import com.obriro.elements.ext.stack.angular.Factory;
import com.obriro.elements.ext.stack.angular.Service;
import com.obriro.elements.ext.stack.react.CreateContextHook;
import com.obriro.elements.ext.stack.react.UseMemoHook;
import com.obriro.elements.ext.stack.react.UseStateHook;
import com.obriro.elements.ext.stack.smartclient.DataSource;
import com.obriro.elements.ext.stack.smartclient.DataType;
import com.obriro.elements.ext.stack.vue.Component;
import com.obriro.elements.ext.stack.vue.ComputedCall;
import com.obriro.elements.ext.stack.vue.CreateAppCall;
import com.obriro.elements.ext.stack.vue.Data;
import com.obriro.elements.ext.stack.vue.LifeCycle;
import com.obriro.elements.ext.stack.vue.Methods;
import com.obriro.elements.ext.stack.vue.Watcher;
import com.obriro.elements.plugin.AbstractStack;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.utils.Messages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.project.Project;

import java.util.Set;

import javax.swing.Icon;

public class JsTsStack extends AbstractStack {

    /**
     * Seven Vue detector roles; a duplicate string among their role() values would make Set.of
     * throw when the class loads.
     */
    private static final Set<String> VueRoles = Set.of(
            new Data().role(),
            new ComputedCall().role(),
            new CreateAppCall().role(),
            new LifeCycle().role(),
            new Component().role(),
            new Methods().role(),
            new Watcher().role()
    );

    private static final Set<String> ReactRoles = Set.of(
            new CreateContextHook().role(),
            new UseStateHook().role(),
            new UseMemoHook().role()
    );

    /**
     * Module is written fully qualified because the simple name would clash with java.lang.Module,
     * which every Java file imports implicitly.
     */
    private static final Set<String> AngularRoles = Set.of(
            new Controller().role(),
            new Directive().role(),
            new Factory().role(),
            new com.obriro.elements.ext.stack.angular.Module().role(),
            new Service().role()
    );

    private static final Set<String> SmartClientRoles = Set.of(
            new DataSource().role(),
            new DataType().role()
    );

    public JsTsStack(Project project) {
        super(project);
    }

    @Override
    public String title() {
        return Messages.m("plugin.profile.js");
    }

    @Override
    public Icon icon() {
        return Icons.JSTS_PROFILE;
    }

    @Override
    public int index() {
        return 2;
    }

    @Override
    protected Set<String> available() {
        return Set.of(
            "com.obriro.javascript",
            "com.obriro.vue",
            "com.obriro.vite",
            "com.obriro.angular",
            "com.obriro.css",
            "com.obriro.react",
            "com.obriro.nodejs",
            "com.obriro.smartclient",
            "com.obriro.js.debugger"
        );
    }

    @Override
    protected boolean neutral(IdeaPluginDescriptor plugin, Project project) {
        // These five cases plus the four useful() cases cover all nine IDs in available(), so each
        // ID is decided by one method only.
        return switch (plugin.getPluginId().getIdString()) {
            case "com.obriro.javascript", "com.obriro.nodejs", "com.obriro.js.debugger", "com.obriro.vite", "com.obriro.css" -> true;
            default -> false;
        };
    }

    @Override
    protected boolean useful(IdeaPluginDescriptor plugin, Project project) {
        // Fetched before the switch, so a lookup happens for neutral IDs too.
        StackRoleReport report = StackService.getInstance(project).stack();

        // Worked example: if getByRole is non-empty only for VueRoles, com.obriro.vue returns true
        // while angular, react and smartclient return false.
        return switch (plugin.getPluginId().getIdString()) {
            case "com.obriro.vue" -> !report.getByRole(VueRoles).isEmpty();
            case "com.obriro.angular" -> !report.getByRole(AngularRoles).isEmpty();
            case "com.obriro.react" -> !report.getByRole(ReactRoles).isEmpty();
            case "com.obriro.smartclient" -> !report.getByRole(SmartClientRoles).isEmpty();
            default -> false;
        };
    }
}
