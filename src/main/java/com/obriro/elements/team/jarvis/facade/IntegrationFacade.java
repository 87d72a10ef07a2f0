package com.obriro.elements.team.jarvis.facade;

import com.obriro.elements.team.jarvis.dto.JarvisCommand;
import com.obriro.elements.team.jarvis.dto.SourceCodeInfoDTO;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Contract for the chat integration. Every default is either a no-op or a neutral completed
 * result, so an implementation may override only what it supports.
 */
public interface IntegrationFacade {

    /**
     * Sync получение файла выделенного в редакторе
     */

    default String getInfo() {
        // The default sync form returns an empty string, not null.
        return "";
    }

    /**
     * ASYNC получение файла выделенного в редакторе
     */
    default Future<SourceCodeInfoDTO> getInfo(String text) {
        return CompletableFuture.supplyAsync(() -> SourceCodeInfoDTO.builder()
                .sourceCode(text)
                .build());
    }

    default Future<SourceCodeInfoDTO> getInfo(String text, JarvisCommand command) {
        // The default ignores command and echoes text back as sourceCode, leaving text, code and
        // rawContent null.
        return CompletableFuture.supplyAsync(() -> SourceCodeInfoDTO.builder()
                .sourceCode(text)
                .build());
    }

    /**
     * Метод для вызова чата Jarvis с подготовленным промтом для объяснения кода
     */
    default void openCodeChatWithExplanation(String code) {
    }

    /**
     * Метод для вызова чата Jarvis с подготовленным запросом для генерации тестов
     *
     * @param code код на котором нужно генерировать тест
     */
    default void openCodeChatWithTest(String code) {
    }

    /**
     * Метод Jarvis Chat с отправкой готового промта и команды
     *
     * @param text выделенный текст для анализа через Jarvis
     * @param code выделенный код для анализа через Jarvis
     */
    default void chatCallWithText(
            String text, String code, JarvisCommand chatCommand, String programmingLanguage) {
    }

    default void chatCallWithTextJava(String text, String code, JarvisCommand chatCommand) {
    }

    /**
     * Очистка чата Jarvis
     */
    default Future<Boolean> clearChat() {
        // The default reports success without clearing anything.
        return CompletableFuture.supplyAsync(() -> true);
    }

    default Future<Optional<String>> getClientId() {
        return CompletableFuture.supplyAsync(Optional::empty);
    }

}
