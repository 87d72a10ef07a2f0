/*
 * Builds the set of JavaScript-framework stack elements this extension contributes: Vue, Angular,
 * Ember (classic and v3, plus adapter and data variants), React hooks from two package families,
 * and SmartClient widgets, views, data sources and property resolvers. getElements first asks
 * isEnabled whether the JavaScript plugin is present and enabled. It instantiates the elements
 * only after that check passes, so nothing from these packages is created when the plugin is
 * absent. Each call builds a new set of new instances, so callers never share element objects
 * between calls.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.ext.stack.angular.Controller;
import com.obriro.elements.ext.stack.angular.Directive;
import com.obriro.elements.ext.stack.angular.Factory;
import com.obriro.elements.ext.stack.angular.Service;
import com.obriro.elements.ext.stack.data.smartclient.DtoPropertyResolver;
import com.obriro.elements.ext.stack.data.smartclient.ListDtoBaseElement;
import com.obriro.elements.ext.stack.data.smartclient.datasource.DataSource;
import com.obriro.elements.ext.stack.data.smartclient.datasource.DataSourceFieldsResolver;
import com.obriro.elements.ext.stack.data.smartclient.view.ViewPropertyResolver;
import com.obriro.elements.ext.stack.ember.ControllerAction;
import com.obriro.elements.ext.stack.ember.JSONAPIAdapter;
import com.obriro.elements.ext.stack.ember.Model;
import com.obriro.elements.ext.stack.ember.Router;
import com.obriro.elements.ext.stack.ember.v3.Modifier;
import com.obriro.elements.ext.stack.ember.v3.Route;
import com.obriro.elements.ext.stack.ember.v3.Serializer;
import com.obriro.elements.ext.stack.ember.v3.Transform;
import com.obriro.elements.ext.stack.react.CreateContextHook;
import com.obriro.elements.ext.stack.react.UseCallbackHook;
import com.obriro.elements.ext.stack.react.UseContextHook;
import com.obriro.elements.ext.stack.react.UseDebugValueHook;
import com.obriro.elements.ext.stack.react.UseDeferredValueHook;
import com.obriro.elements.ext.stack.react.UseEffectHook;
import com.obriro.elements.ext.stack.react.UseIdHook;
import com.obriro.elements.ext.stack.react.UseImperativeHandleHook;
import com.obriro.elements.ext.stack.react.UseInsertionEffectHook;
import com.obriro.elements.ext.stack.react.UseMemoHook;
import com.obriro.elements.ext.stack.react.UseReducerHook;
import com.obriro.elements.ext.stack.react.UseRefHook;
import com.obriro.elements.ext.stack.react.UseStateHook;
import com.obriro.elements.ext.stack.react.UseSyncExternalStoreHook;
import com.obriro.elements.ext.stack.react.UseTransitionHook;
import com.obriro.elements.ext.stack.smartclient.DataType;
import com.obriro.elements.ext.stack.smartclient.DtoBaseElement;
import com.obriro.elements.ext.stack.smartclient.DynamicForm;
import com.obriro.elements.ext.stack.smartclient.HTMLPane;
import com.obriro.elements.ext.stack.smartclient.Label;
import com.obriro.elements.ext.stack.smartclient.ListGrid;
import com.obriro.elements.ext.stack.smartclient.SectionStack;
import com.obriro.elements.ext.stack.smartclient.TabSet;
import com.obriro.elements.ext.stack.smartclient.TileGrid;
import com.obriro.elements.ext.stack.smartclient.TreeGrid;
import com.obriro.elements.ext.stack.smartclient.VLayout;
import com.obriro.elements.ext.stack.vue.Component;
import com.obriro.elements.ext.stack.vue.ComputedCall;
import com.obriro.elements.ext.stack.vue.CreateAppCall;
import com.obriro.elements.ext.stack.vue.Data;
import com.obriro.elements.ext.stack.vue.LifeCycle;
import com.obriro.elements.ext.stack.vue.Methods;
import com.obriro.elements.ext.stack.vue.Watcher;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.StackElementProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

/**
 * Supplies the JavaScript framework stack elements (Vue, Angular, Ember, React, SmartClient) but
 * only while the plugin with id com.obriro.javascript is enabled.
 */
public class JsStackElementProvider implements StackElementProvider {

    /**
     * Returns a fresh mutable HashSet on every call. Its iteration order is unspecified, so the
     * order of the add calls below means nothing to callers.
     */
    @Override
    public Set<StackElement> getElements() {
        Set<StackElement> ses = new HashSet<>();
        // When the plugin check fails, the caller gets an empty set rather than null, and none of
        // the element classes are instantiated.
        if (!isEnabled()) return ses;
        // Vue elements. Because the result is a HashSet, an element that equals one already added
        // is silently dropped, so two entries both survive only if their equals and hashCode tell
        // them apart.
        ses.add(new CreateAppCall());
        ses.add(new Methods());
        ses.add(new Data());
        ses.add(new ComputedCall());
        ses.add(new LifeCycle());
        ses.add(new Component());
        ses.add(new Watcher());
        ses.add(new Controller());
        // Several classes below share simple names across packages (Component, Controller,
        // Service, Model, JSONAPIAdapter, Router and others), so all but one of each name are
        // written fully qualified; check the package before editing or moving an entry.
        ses.add(new com.obriro.elements.ext.stack.angular.Module());
        ses.add(new Directive());
        ses.add(new Factory());
        ses.add(new Service());
        // Classic Ember elements, followed by the adapter-package and data-package variants of the
        // JSON:API adapter and the model.
        ses.add(new com.obriro.elements.ext.stack.ember.Component());
        ses.add(new com.obriro.elements.ext.stack.ember.Controller());
        ses.add(new Router());
        ses.add(new Model());
        ses.add(new JSONAPIAdapter());
        ses.add(new com.obriro.elements.ext.stack.ember.Service());
        ses.add(new ControllerAction());
        ses.add(new com.obriro.elements.ext.stack.adapter.ember.JSONAPIAdapter());
        ses.add(new com.obriro.elements.ext.stack.data.ember.Model());
        // Ember v3 elements, including v3 counterparts of the component, controller, model,
        // service, router and adapter registered above; the two data.ember.v3 entries close this
        // group.
        ses.add(new com.obriro.elements.ext.stack.ember.v3.Model());
        ses.add(new com.obriro.elements.ext.stack.ember.v3.Component());
        ses.add(new com.obriro.elements.ext.stack.ember.v3.Controller());
        ses.add(new com.obriro.elements.ext.stack.ember.v3.JSONAPIAdapter());
        ses.add(new Route());
        ses.add(new com.obriro.elements.ext.stack.ember.v3.Router());
        ses.add(new Serializer());
        ses.add(new com.obriro.elements.ext.stack.ember.v3.Service());
        ses.add(new Transform());
        ses.add(new Modifier());
        ses.add(new com.obriro.elements.ext.stack.ember.v3.Helper());
        ses.add(new com.obriro.elements.ext.stack.data.ember.v3.JSONAPIAdapter());
        ses.add(new com.obriro.elements.ext.stack.data.ember.v3.Model());
        // SmartClient widget elements and the base DTO element from the smartclient package.
        ses.add(new TabSet());
        ses.add(new VLayout());
        ses.add(new DynamicForm());
        ses.add(new ListGrid());
        ses.add(new TreeGrid());
        ses.add(new TileGrid());
        ses.add(new SectionStack());
        ses.add(new Label());
        ses.add(new HTMLPane());
        ses.add(new DataType());
        ses.add(new DtoBaseElement());
        // React hooks from the react package. The same fifteen hook names are added again from the
        // hook.react package below, and both sets of instances go into the result.
        ses.add(new UseStateHook());
        ses.add(new UseReducerHook());
        ses.add(new UseEffectHook());
        ses.add(new UseMemoHook());
        ses.add(new UseCallbackHook());
        ses.add(new UseRefHook());
        ses.add(new UseTransitionHook());
        ses.add(new UseDeferredValueHook());
        ses.add(new CreateContextHook());
        ses.add(new UseContextHook());
        ses.add(new UseImperativeHandleHook());
        ses.add(new UseDebugValueHook());
        ses.add(new UseIdHook());
        ses.add(new UseSyncExternalStoreHook());
        ses.add(new UseInsertionEffectHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.CreateContextHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseContextHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseDebugValueHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseIdHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseImperativeHandleHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseInsertionEffectHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseSyncExternalStoreHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseCallbackHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseDeferredValueHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseEffectHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseMemoHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseReducerHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseRefHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseStateHook());
        ses.add(new com.obriro.elements.ext.stack.hook.react.UseTransitionHook());
        // List-DTO base element from the data.smartclient package, which also supplies the views,
        // the first data source and the resolvers that follow.
        ses.add(new ListDtoBaseElement());
        // SmartClient views
        ses.add(new com.obriro.elements.ext.stack.data.smartclient.view.VLayout());
        ses.add(new com.obriro.elements.ext.stack.data.smartclient.view.DynamicForm());
        ses.add(new com.obriro.elements.ext.stack.data.smartclient.view.HTMLPane());
        ses.add(new com.obriro.elements.ext.stack.data.smartclient.view.Label());
        ses.add(new com.obriro.elements.ext.stack.data.smartclient.view.ListGrid());
        ses.add(new com.obriro.elements.ext.stack.data.smartclient.view.SectionStack());
        ses.add(new com.obriro.elements.ext.stack.data.smartclient.view.TabSet());
        ses.add(new com.obriro.elements.ext.stack.data.smartclient.view.TileGrid());
        ses.add(new com.obriro.elements.ext.stack.data.smartclient.view.TreeGrid());

        // Two data sources with the same simple name: the imported one from
        // data.smartclient.datasource and a second from the smartclient package.
        ses.add(new DataSource());
        ses.add(new com.obriro.elements.ext.stack.smartclient.DataSource());

        // Resolvers for view properties, data-source fields and DTO properties are registered as
        // stack elements like the rest.
        ses.add(new ViewPropertyResolver());
        ses.add(new DataSourceFieldsResolver());
        ses.add(new DtoPropertyResolver());

        return ses;
    }

    /**
     * Looks the plugin up by id on each call rather than caching the answer, so the result
     * reflects the plugin state at the moment of the call.
     */
    public boolean isEnabled() {
        // findId returns null when no plugin id with this string has been registered, and that
        // case is checked before the plugin manager is asked.
        PluginId jsPluginId = PluginId.findId("com.obriro.javascript");
        // True only when the id exists and the plugin manager reports an enabled plugin for it; an
        // installed but disabled plugin yields false.
        return (jsPluginId != null && PluginManager.getInstance().findEnabledPlugin(jsPluginId) != null);
    }
}
