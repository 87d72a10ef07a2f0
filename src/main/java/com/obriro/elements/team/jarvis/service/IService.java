package com.obriro.elements.team.jarvis.service;

import com.obriro.elements.team.jarvis.dto.JarvisCommand;
import com.obriro.elements.team.jarvis.dto.SourceCodeInfoDTO;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Same contract as IntegrationFacade, plus the blocking clearChatSync and getClientIdSync. The
 * defaults mirror the facade fallbacks.
 */
public interface IService {

    default String getInfo() {
        return "";
    }

    default Future<SourceCodeInfoDTO> getInfo(String text, JarvisCommand command) {
        // The default ignores command; only sourceCode is set.
        return CompletableFuture.supplyAsync(() -> SourceCodeInfoDTO.builder()
                .sourceCode(text)
                .build());
    }

    default Future<SourceCodeInfoDTO> getInfo(String text) {
        return CompletableFuture.supplyAsync(() -> SourceCodeInfoDTO.builder()
                .sourceCode(text)
                .build());
    }

    /**
     * Метод для вызова чата Jarvis с подготовленным промтом для объяснения кода
     */
    default void openCodeChatWithExplanation(String code) {}

    /**
     * Метод для вызова чата Jarvis с подготовленным запросом для генерации тестов
     *
     * @param code код на котором нужно генерировать тест
     */
    default void openCodeChatWithTest(String code) {}

    /**
     * Метод Jarvis Chat с отправкой готового промта и команды
     *
     * @param text выделенный текст для анализа через Jarvis
     * @param code выделенный код для анализа через Jarvis
     */
    default void chatCallWithText(
            String text, String code, JarvisCommand chatCommand, String programmingLanguage) {}

    default void chatCallWithTextJava(String text, String code, JarvisCommand chatCommand) {}

    /**
     * Очистка чата Jarvis
     */
    default Future<Boolean> clearChat() {
        return CompletableFuture.supplyAsync(() -> true);
    }

    default Future<Optional<String>> getClientId() {
        return CompletableFuture.supplyAsync(Optional::empty);
    }

    /**
     * Returns true immediately by default. Together with getClientIdSync, it is the blocking
     * counterpart of the Future-returning methods.
     */
    default boolean clearChatSync() {
        return true;
    }

    default Optional<String> getClientIdSync() {
        return Optional.empty();
    }

}
