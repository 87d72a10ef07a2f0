// Stand-in for the GigaCode AI plug-in's API: com.sberworks.sberai.api.impl.ChatIntegrationService.
package com.sberworks.sberai.api.impl;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;
import com.sberworks.sberai.api.ApiEntity;
import com.sberworks.sberai.api.ChatIntegration;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The GigaCode chat of the stand-in. It has no language model: a chat call opens the project's chat
 * with the request (kept, so a run can read what was asked), and a direct API call, which needs
 * the model, fails.
 */
@Service
public final class ChatIntegrationService implements ChatIntegration {
    private final Map<Project, List<ChatRequest>> chats = new ConcurrentHashMap<>();
    private final String clientId = UUID.randomUUID().toString();

    /** One request put into a project's chat. */
    public record ChatRequest(String text, String code, String command, String language, String client) {
    }

    @Override
    public ApiEntity apiCall(String text, String command, String language, String locale, String client) {
        throw new IllegalStateException("The stand-in GigaCode has no model to answer " + command);
    }

    @Override
    public void chatCall(Project project, String code, String command, String language, String client) {
        chatCallWithText(project, null, code, command, language, client);
    }

    @Override
    public void chatCallWithText(Project project, String text, String code, String command, String language, String client) {
        chats.computeIfAbsent(project, p -> new CopyOnWriteArrayList<>()).add(new ChatRequest(text, code, command, language, client));
    }

    @Override
    public void clearChat(Project project) {
        chats.remove(project);
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    /** The requests the project's chat holds, oldest first. */
    public List<ChatRequest> getChat(Project project) {
        return List.copyOf(chats.getOrDefault(project, List.of()));
    }
}
