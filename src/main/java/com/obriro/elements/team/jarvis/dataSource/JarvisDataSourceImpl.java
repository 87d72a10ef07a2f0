/*
 * Connects the plugin to a ChatIntegration client for one project, turning each request into a
 * call on that client and recording successes through the project's LogContent service. Requests
 * that return a value run on the shared ThreadPoolService executor and hand back a Future.
 * Chat-opening requests are queued onto the UI thread with invokeLater, and the Sync variants run
 * on the caller's thread. Every call catches any exception, logs it at debug level and falls back
 * to a default result, so client failures never reach the caller as exceptions.
 */
package com.obriro.elements.team.jarvis.dataSource;

import com.obriro.elements.team.jarvis.dto.JarvisCommand;
import com.obriro.elements.team.jarvis.dto.SourceCodeInfoDTO;
import com.obriro.elements.team.jarvis.service.ThreadPoolService;
import com.obriro.elements.team.log.LogContent;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.sberworks.sberai.api.ApiEntity;
import com.sberworks.sberai.api.ChatIntegration;

import java.util.Optional;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JarvisDataSourceImpl implements IDataSource {
    private static final Logger logger = LoggerFactory.getLogger(JarvisDataSourceImpl.class);
    /**
     * Client that performs every remote call; all methods share it and it is never replaced.
     */
    private final ChatIntegration jarvisService;
    private final Project project;

    public JarvisDataSourceImpl(ChatIntegration jarvisService, Project project) {
        this.jarvisService = jarvisService;
        this.project = project;
    }


    @Override
    public Future<SourceCodeInfoDTO> getInfo(String text) {
        // Uses EXPLAIN as the command when the caller gives none.
        return getInfo(text, JarvisCommand.EXPLAIN);
    }

    @Override
    public Future<SourceCodeInfoDTO> getInfo(String text, JarvisCommand chatCommand) {
        return ThreadPoolService.getExecutorService().submit(() -> {
            // Kept if apiCall throws, in which case the DTO below is filled from this placeholder
            // built from the input text and two empty strings.
            ApiEntity res = new ApiEntity(text, "", "");
            try {
                // Only the text and the command vary here; the remaining arguments are fixed
                // strings.
                res = jarvisService.apiCall(text, chatCommand.getString(), "java", "ru", "api-dtl-core");
                // Logs the explanation only when the client returned a non-null entity; a null
                // result skips logging and leaves res null.
                Optional.ofNullable(res)
                        .ifPresent(resDTO -> project.getService(LogContent.class)
                                .logExplanation("ExplanationComplete", project, resDTO.getText()));
            } catch (Exception exception) {
                logger.debug("Jarvis api call error", exception);
            }
            SourceCodeInfoDTO.Builder dtoBuilder = SourceCodeInfoDTO.builder().sourceCode(text);

            // With a non-null res the DTO gets its text, code and raw content; with a null res it
            // carries only the source code.
            Optional.ofNullable(res).ifPresent(resDTO ->
                    dtoBuilder.text(resDTO.getText())
                            .code(resDTO.getCode())
                            .rawContent(resDTO.getRawContent()));
            return dtoBuilder.build();
        });
    }

    @Override
    public void openCodeChatWithExplanation(String code) {
        // Queued onto the UI thread with invokeLater, so the method returns before the chat opens
        // and any failure is only logged.
        ApplicationManager.getApplication().invokeLater(() -> {
            try {
                jarvisService.chatCall(project, code,
                        JarvisCommand.EXPLAIN.getString(), "java", "api-dtl-core");
                project.getService(LogContent.class).logSynt("ExplanationInCodeChatPanelComplete", project);
            } catch (Exception exception) {
                logger.debug("Jarvis chat api call error", exception);
            }
        });
    }

    @Override
    public void openCodeChatWithTest(String code) {
        ApplicationManager.getApplication().invokeLater(() -> {
            try {
                // Same flow as the explanation variant, but sends TEST as the command.
                jarvisService.chatCall(project, code,
                        JarvisCommand.TEST.getString(), "java", "api-dtl-core");
                project.getService(LogContent.class).logSynt("ExplanationInCodeChatPanelComplete", project);
            } catch (Exception exception) {
                logger.debug("Jarvis chat api call error", exception);
            }
        });
    }

    @Override
    public void chatCallWithText(String text, String code, JarvisCommand chatCommand, String programmingLanguage) {
        ApplicationManager.getApplication().invokeLater(() -> {
            try {
                // Unlike the Java-only variant, the language comes from the caller; the log entry
                // records the prompt text.
                jarvisService.chatCallWithText(project, text, code,
                        chatCommand.getString(), programmingLanguage, "api-dtl-core");
                project.getService(LogContent.class).logExplanation("ExplanationWithTextInCodeChatPanelComplete",
                        project, text);
            } catch (Exception exception) {
                logger.debug("Jarvis chat with text api call error", exception);
            }
        });

    }

    @Override
    public void chatCallWithTextJava(String text, String code, JarvisCommand chatCommand) {
        ApplicationManager.getApplication().invokeLater(() -> {
            try {
                // Same as chatCallWithText, with the language fixed to java.
                jarvisService.chatCallWithText(project, text, code,
                        chatCommand.getString(), "java", "api-dtl-core");
                project.getService(LogContent.class).logExplanation("ExplanationWithTextInCodeChatPanelComplete",
                        project, text);
            } catch (Exception exception) {
                logger.debug("Jarvis chat with text api call error", exception);
            }
        });
    }

    @Override
    public Future<Boolean> clearChat() {
        // The future yields true once the client clears the chat and false if the client throws,
        // so client errors do not complete it exceptionally.
        return ThreadPoolService.getExecutorService().submit(() -> {
            try {
                jarvisService.clearChat(project);
                project.getService(LogContent.class).logSynt("ClearChat", project);
                return true;
            } catch (Exception exception) {
                logger.debug("Jarvis clear chat error", exception);
                return false;
            }
        });
    }

    @Override
    public Future<Optional<String>> getClientId() {
        return ThreadPoolService.getExecutorService().submit(() -> {
            Optional<String> result = Optional.empty();
            try {
                // A null id from the client becomes an empty Optional, and so does any exception,
                // since result keeps its initial empty value.
                result = Optional.ofNullable(jarvisService.getClientId());
                // Logs the id, or an empty string when there is none.
                project.getService(LogContent.class).logExplanation("GetClientId",
                        project, result.orElse(""));
            } catch (Exception exception) {
                logger.debug("Jarvis get client id error", exception);
            }
            return result;
        });
    }

    @Override
    public boolean clearChatSync() {
        try {
            jarvisService.clearChat(project);
            project.getService(LogContent.class).logSynt("ClearChat", project);
            return true;
        } catch (Exception exception) {
            logger.debug("Jarvis clear chat error", exception);
            return false;
        }
    }

    @Override
    public Optional<String> getClientIdSync() {
        Optional<String> result = Optional.empty();
        try {
            result = Optional.ofNullable(jarvisService.getClientId());
            // Unlike the async variant, this logs only the event name, without the id.
            project.getService(LogContent.class).logSynt("GetClientId",
                    project);
        } catch (Exception exception) {
            logger.debug("Jarvis get client id error", exception);
        }
        return result;
    }


}
