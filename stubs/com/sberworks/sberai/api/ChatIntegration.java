// Stand-in for the GigaCode AI plug-in's API: com.sberworks.sberai.api.ChatIntegration.
package com.sberworks.sberai.api;

import com.intellij.openapi.project.Project;

/** What other plug-ins may ask of the GigaCode chat. */
public interface ChatIntegration {
    ApiEntity apiCall(String text, String command, String language, String locale, String client);

    void chatCall(Project project, String code, String command, String language, String client);

    void chatCallWithText(Project project, String text, String code, String command, String language, String client);

    void clearChat(Project project);

    String getClientId();
}
