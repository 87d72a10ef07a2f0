/*
 * Project-level facade over a single StackContent. The constructor builds the content first and
 * then runs initComponent. initComponent loads the content's config holder and registers the
 * elements, consumers and collectors declared at the three extension points. It also registers the
 * service with AppConfigService and subscribes to project root changes. Both stackProject and a
 * root change hand content.stackProject to the application thread pool, so a scan is never started
 * on the calling thread. Saving and loading work on one list: the config holder followed by every
 * stack element.
 */
package com.obriro.elements.service.stack;

import com.obriro.elements.service.Service;
import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.stack.config.StackConfigHolder;
import com.obriro.elements.ui.ViewElement;
import com.intellij.ProjectTopics;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModuleRootEvent;
import com.intellij.openapi.roots.ModuleRootListener;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class StackService implements Service, IStackService, ModuleRootListener, Disposable {
    public static final ExtensionPointName<StackElementProvider> EP_NAME_PROVIDER =
            ExtensionPointName.create("com.obriro.elements.stackElementProvider");

    public static final ExtensionPointName<StackConsumer> EP_NAME_CONSUMER =
            ExtensionPointName.create("com.obriro.elements.stackSourceConsumer");

    public static final ExtensionPointName<StackCollector> EP_NAME_COLLECTOR =
            ExtensionPointName.create("com.obriro.elements.stackCollector");

    protected StackContent content;


    public StackService(Project project) {
        content = new StackContent(project);
        initComponent();
    }

    /**
     * Looked up under IStackService and cast, so the registered implementation must be this class.
     */
    public static StackService getInstance(Project project) {
        return (StackService) ServiceManager
                .getService(project, IStackService.class);
    }

    /**
     * The returned elements get their stored project settings loaded right after they are
     * registered.
     */
    public void addStackElementProvider(StackElementProvider sep) {
        ((ProjectConfigService) ServiceManager.getService(content.project, ProjectConfigService.class))
                .load(content.addStackElementProvider(sep));
    }

    public void addStackCollector(StackCollector sc) {
        content.addStackCollector(sc);
    }

    @Override
    public Set<StackElement> getStackElements() {
        return content.getStackElements();
    }

    @Override
    public void stackProject() {
        // content.stackProject is synchronized, so concurrent requests run one after another, and
        // the later one supersedes the earlier run.
        AppExecutorUtil.getAppExecutorService().execute(content::stackProject);
    }

    @Override
    public void stopListen() {
        content.stopListen();
    }

    @Override
    public StackRoleReport stack() {
        return content.stack();
    }

    @Override
    public StackStatus status() {
        return content.status();
    }

    public StackConfigHolder getConfigs() {
        return content.getConfigHolder();
    }

    public void addSourceConsumer(StackConsumer stackSourceConsumer) {
        content.addSourceConsumer(stackSourceConsumer);
    }

    public void listen(boolean listen) {
        content.listen(listen);
    }

    @Override
    public ServiceContent getContent() {
        return content;
    }

    @Override
    public void rootsChanged(@NotNull ModuleRootEvent event) {
        // A null event throws IllegalArgumentException through the helper below.
        if (event == null) {
            $$$reportNull$$$0(0);
        }
        // Any root change starts a full rescan.
        stackProject();
    }

    @Override
    public Collection getAllConfigs() {
        // The holder comes first and the elements follow, so save and load visit them in the same
        // order.
        List configs = new ArrayList();
        configs.add(getConfigs());
        configs.addAll(getStackElements());
        return configs;
    }

    @Override
    public void saveAllConfigs() {
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs());
    }

    @Override
    public void saveAllConfigs(final ViewElement profile) {
        // The profile must be a ConfigProfile; any other ViewElement throws ClassCastException.
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs(), (ConfigProfile) profile);
    }

    @Override
    public void loadAllConfigs() {
        ProjectConfigService.getInstance(content.getProject()).load(getAllConfigs());
    }

    @Override
    public void dispose() {
        // Removes the PSI listener before unregistering from AppConfigService.
        content.dispose();
        AppConfigService.getInstance(content.getProject()).removeService(this);
    }

    private void initComponent() {
        StackConfigHolder holder = getConfigs();
        // The holder's settings are loaded before any provider adds elements.
        ProjectConfigService.getInstance(content.getProject()).load(holder);

        // Each provider also loads settings for its own elements through addStackElementProvider.
        EP_NAME_PROVIDER.getExtensionList().forEach(this::addStackElementProvider);

        EP_NAME_CONSUMER.getExtensionList().forEach(this::addSourceConsumer);

        EP_NAME_COLLECTOR.getExtensionList().forEach(this::addStackCollector);

        AppConfigService.getInstance(content.getProject()).addService(this);


        // Routes PROJECT_ROOTS events to rootsChanged.
        content.getProject().getMessageBus().connect().subscribe(ProjectTopics.PROJECT_ROOTS, this);
    }

    /**
     * Builds the message naming parameter event of rootsChanged and throws; the argument is not
     * used.
     */
    private static void $$$reportNull$$$0(int n) {
        String $$$reportNull$$$0 = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "event",
                "com/obriro/elements/service/stack/StackService", "rootsChanged");
        throw new IllegalArgumentException($$$reportNull$$$0);
    }
}
