/*
 * Routes editor and chat requests to the Jarvis chat plugin when it is installed and enabled, and
 * otherwise falls back to interface-style defaults. Each call checks UtilService.findJarvisPlugin
 * first, then fetches the application-level ChatIntegrationService. It wraps that service with
 * this project in a JarvisDataSourceImpl and an IntegrationService, and delegates to them. Nothing
 * is cached, so a new chain is built per call. healthCheck reports whether the plugin is present
 * and activated, and createActivatePluginNotification prepares a prompt asking the user to
 * activate it.
 */
package com.obriro.elements.team.jarvis.facade;

import com.obriro.elements.team.jarvis.bundled.IntegrationBundle;
import com.obriro.elements.team.jarvis.dataSource.IDataSource;
import com.obriro.elements.team.jarvis.dataSource.JarvisDataSourceImpl;
import com.obriro.elements.team.jarvis.dto.JarvisCommand;
import com.obriro.elements.team.jarvis.dto.SourceCodeInfoDTO;
import com.obriro.elements.team.jarvis.service.IService;
import com.obriro.elements.team.jarvis.service.IntegrationService;
import com.obriro.elements.team.jarvis.service.UtilService;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.NlsContexts;
import com.sberworks.sberai.api.ChatIntegration;
import com.sberworks.sberai.api.impl.ChatIntegrationService;
import com.sberworks.sberai.lifecycle.plugin.PluginActivatedListener;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntegrationWithJarvisFacade implements IntegrationFacade {

    private static final Logger logger = LoggerFactory.getLogger(IntegrationWithJarvisFacade.class);
    /**
     * Group id given to every notification built here; the IDE applies that group's display
     * settings to the balloon.
     */
    public static final String STICKY_BALLOON_NOTIFICATION_GROUP = "GigaCode (Sticky Balloon)";

    /**
     * Project passed to each JarvisDataSourceImpl this facade creates, scoping the data source
     * while the chat service itself is application-wide.
     */
    private final Project project;

    private IntegrationWithJarvisFacade(Project project) {
        this.project = project;
    }

    /**
     * Returns a new facade on every call; instances share no state apart from the static logger.
     */
    public static IntegrationWithJarvisFacade getInstance(Project project) {
        return new IntegrationWithJarvisFacade(project);
    }

    @Override
    public Future<SourceCodeInfoDTO> getInfo(String text) {
        // The single-argument form defaults to EXPLAIN, so getInfo("x") behaves exactly like
        // getInfo("x", JarvisCommand.EXPLAIN).
        return getInfo(text, JarvisCommand.EXPLAIN);
    }
    @Override
    public Future<SourceCodeInfoDTO> getInfo(String text, JarvisCommand command) {

        // The plugin lookup runs before ChatIntegrationService is referenced, so that class is
        // only resolved when the plugin exists (see the note in healthCheck).
        return UtilService.findJarvisPlugin()
                .map(jarvisPluginDescriptor -> {
                    ChatIntegration jarvisIntegrationService = ApplicationManager.getApplication().getService(ChatIntegrationService.class);
                    IDataSource jarvisDataSource = new JarvisDataSourceImpl(jarvisIntegrationService, this.project);
                    IService integrationService = IntegrationService.getInstance(jarvisDataSource);
                    return integrationService.getInfo(text, command);
                })
                .orElse(CompletableFuture.supplyAsync(() -> SourceCodeInfoDTO.builder()
                        .sourceCode(text)
                        .build()));
    }

    @Override
    public void openCodeChatWithExplanation(String code) {
        // If the plugin is absent or disabled the request is dropped silently: nothing is logged,
        // shown or returned. The same holds for the other void methods below.
        UtilService.findJarvisPlugin()
                .ifPresent(jarvisPluginDescriptor -> {
                    ChatIntegration jarvisIntegrationService = ApplicationManager.getApplication().getService(ChatIntegrationService.class);
                    IDataSource jarvisDataSource = new JarvisDataSourceImpl(jarvisIntegrationService, this.project);
                    IService integrationService = IntegrationService.getInstance(jarvisDataSource);
                    integrationService.openCodeChatWithExplanation(code);
                });

    }

    @Override
    public void openCodeChatWithTest(String code) {
        UtilService.findJarvisPlugin()
                .ifPresent(jarvisPluginDescriptor -> {
                    ChatIntegration jarvisIntegrationService = ApplicationManager.getApplication().getService(ChatIntegrationService.class);
                    IDataSource jarvisDataSource = new JarvisDataSourceImpl(jarvisIntegrationService, this.project);
                    IService integrationService = IntegrationService.getInstance(jarvisDataSource);
                    integrationService.openCodeChatWithTest(code);
                });
    }

    @Override
    public void chatCallWithText(String text, String code, JarvisCommand chatCommand,
                                 String programmingLanguage) {

        UtilService.findJarvisPlugin()
                .ifPresent(jarvisPluginDescriptor -> {
                    ChatIntegration jarvisIntegrationService = ApplicationManager.getApplication().getService(ChatIntegrationService.class);
                    IDataSource jarvisDataSource = new JarvisDataSourceImpl(jarvisIntegrationService, this.project);
                    IService integrationService = IntegrationService.getInstance(jarvisDataSource);
                    integrationService.chatCallWithText(text, code, chatCommand, programmingLanguage);
                });
    }

    @Override
    public void chatCallWithTextJava(String text, String code, JarvisCommand chatCommand) {

        UtilService.findJarvisPlugin()
                .ifPresent(jarvisPluginDescriptor -> {
                    ChatIntegration jarvisIntegrationService = ApplicationManager.getApplication().getService(ChatIntegrationService.class);
                    IDataSource jarvisDataSource = new JarvisDataSourceImpl(jarvisIntegrationService, this.project);
                    IService integrationService = IntegrationService.getInstance(jarvisDataSource);
                    integrationService.chatCallWithTextJava(text, code, chatCommand);
                });
    }

    @Override
    public Future<Boolean> clearChat() {
        // Without the plugin this reports success (true) through a future created lazily by
        // orElseGet, matching the interface default.
        return UtilService.findJarvisPlugin()
                .map(jarvisPluginDescriptor -> {
                    ChatIntegration jarvisIntegrationService = ApplicationManager.getApplication().getService(ChatIntegrationService.class);
                    IDataSource jarvisDataSource = new JarvisDataSourceImpl(jarvisIntegrationService, this.project);
                    IService integrationService = IntegrationService.getInstance(jarvisDataSource);
                    return integrationService.clearChat();
                })
                .orElseGet(() -> CompletableFuture.supplyAsync(() -> true));
    }

    @Override
    public Future<Optional<String>> getClientId() {
        // Without the plugin the future completes with Optional.empty(), the same as the interface
        // default.
        return UtilService.findJarvisPlugin()
                .map(jarvisPluginDescriptor ->{
                    ChatIntegration jarvisIntegrationService = ApplicationManager.getApplication().getService(ChatIntegrationService.class);
                    IDataSource jarvisDataSource = new JarvisDataSourceImpl(jarvisIntegrationService, this.project);
                    IService integrationService = IntegrationService.getInstance(jarvisDataSource);
                    return integrationService.getClientId();
                })
                .orElseGet(() -> CompletableFuture.supplyAsync(Optional::empty));

    }

    /**
     * Returns true only when the plugin is installed and enabled and its PluginActivatedListener
     * service reports activation. Any failure during the activation check yields false instead of
     * propagating.
     */
    public boolean healthCheck() {
        /**
         * проверяем что плагин вообще установлен, без этого при обращении к ChatIntegrationService
         * ,на начальном этапе сеттапа obriro такой класс отсутствует и мы получаем ошибку
         */
        boolean isPlugin = UtilService.findJarvisPlugin().isPresent();
        if(!isPlugin){
            return false;
        }

        boolean isPluginActivated = false;
        try {
            // PluginActivatedListener is a class from the plugin itself. If that class cannot be
            // loaded, NoClassDefFoundError is thrown, which is an Error rather than an Exception,
            // so the catch names it explicitly.
            var jarvisIntegrationService = ApplicationManager.getApplication().getService(PluginActivatedListener.class);
            isPluginActivated = jarvisIntegrationService.isPluginActivated();
            return isPluginActivated;
        } catch (Exception | NoClassDefFoundError ignore) {
            // Logged at debug level only, so a failed check stays quiet in normal logs and the
            // method falls through to false.
            logger.debug("jarvis activation check error", ignore);
        }

        return false;
    }

    /**
     * Creating the Notification does not display it; the caller has to fire it. Title and content
     * are read from IntegrationBundle message keys.
     */
    public Notification createActivatePluginNotification() {
        return new ActivatePluginNotification(
                STICKY_BALLOON_NOTIFICATION_GROUP,
                IntegrationBundle.message("jarvis.notification.activation.title"),
                IntegrationBundle.message("jarvis.notification.activation.content"),
                NotificationType.INFORMATION
        );
    }

    /**
     * Adds no behaviour of its own and only forwards its arguments to Notification's constructor.
     */
    private static class ActivatePluginNotification extends Notification {
        public ActivatePluginNotification(
                @NotNull String groupId,
                @NotNull @NlsContexts.NotificationTitle String title,
                @NotNull @NlsContexts.NotificationContent String content,
                @NotNull NotificationType type
        ) {
            super(groupId, title, content, type);
        }
    }

}
