/*
 * Passes every IService call straight to the IDataSource given at construction. The only added
 * step is in getInfo(), which unwraps the returned DTO to its sourceCode string. Each getInstance
 * call yields a new wrapper, and the facade creates one per request, so no state outlives a call.
 */
package com.obriro.elements.team.jarvis.service;

import com.obriro.elements.team.jarvis.dataSource.IDataSource;
import com.obriro.elements.team.jarvis.dto.JarvisCommand;
import com.obriro.elements.team.jarvis.dto.SourceCodeInfoDTO;

import java.util.Optional;
import java.util.concurrent.Future;

public class IntegrationService implements IService {

    /**
     * The only collaborator. Every method delegates to it, including clearChatSync and
     * getClientIdSync, which the facade does not expose.
     */
    final private IDataSource dataSource;

    private IntegrationService(IDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static IntegrationService getInstance(IDataSource dataSource){
        return new IntegrationService(dataSource);
    }

    @Override
    public String getInfo() {
        // Relies on the data source returning a DTO; a null here would throw NullPointerException
        // on the next line.
        SourceCodeInfoDTO dto = dataSource.getInfo();

        return dto.getSourceCode();
    }

    @Override
    public Future<SourceCodeInfoDTO> getInfo(String text, JarvisCommand command) {
        // The future comes straight from the data source, so its threading and failure behaviour
        // are whatever that implementation chooses.
        return dataSource.getInfo(text, command);
    }

    @Override
    public Future<SourceCodeInfoDTO> getInfo(String text) {
        return dataSource.getInfo(text);
    }

    @Override
    public void openCodeChatWithExplanation(String code) {

         dataSource.openCodeChatWithExplanation(code);
    }

    @Override
    public void openCodeChatWithTest(String code) {
         dataSource.openCodeChatWithTest(code);
    }

    @Override
    public void chatCallWithText(
            String text, String code, JarvisCommand chatCommand, String programmingLanguage) {

        dataSource.chatCallWithText(text, code, chatCommand, programmingLanguage);
    }

    @Override
    public void chatCallWithTextJava(String text, String code, JarvisCommand chatCommand) {

        dataSource.chatCallWithTextJava(text, code, chatCommand);
    }

    @Override
    public Future<Boolean> clearChat() {
        return dataSource.clearChat();
    }

    @Override
    public Future<Optional<String>> getClientId() {
        return dataSource.getClientId();
    }

    @Override
    public boolean clearChatSync() {
        return dataSource.clearChatSync();
    }

    @Override
    public Optional<String> getClientIdSync() {
        return dataSource.getClientIdSync();
    }

}
