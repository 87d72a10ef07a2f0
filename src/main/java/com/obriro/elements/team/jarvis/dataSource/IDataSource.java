/*
 * Interface for code-explanation and chat back ends whose defaults do nothing useful: async
 * methods complete with an empty or trivial result, and void methods are no-ops. An implementation
 * overrides only what it supports, so callers can use any source without null checks.
 */
package com.obriro.elements.team.jarvis.dataSource;

import com.obriro.elements.team.jarvis.dto.JarvisCommand;
import com.obriro.elements.team.jarvis.dto.SourceCodeInfoDTO;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public interface IDataSource {

    default SourceCodeInfoDTO getInfo() {
        return SourceCodeInfoDTO.builder().build();
    }

    default Future<SourceCodeInfoDTO> getInfo(String text) {
        return CompletableFuture.supplyAsync(() -> SourceCodeInfoDTO.builder().sourceCode(text).build());
    }

    /**
     * The default ignores command and gives the same result as the one-argument overload: a DTO
     * holding only the source code, computed on the common pool by supplyAsync.
     */
    default Future<SourceCodeInfoDTO> getInfo(String text, JarvisCommand command) {
        return CompletableFuture.supplyAsync(() -> SourceCodeInfoDTO.builder().sourceCode(text).build());
    }

    default void openCodeChatWithExplanation(String code) {
    }

    default void openCodeChatWithTest(String code) {
    }

    default void chatCallWithText(String text, String code, JarvisCommand chatCommand, String programmingLanguage) {
    }

    default void chatCallWithTextJava(String text, String code, JarvisCommand chatCommand) {
    }

    default Future<Boolean> clearChat() {
        return CompletableFuture.supplyAsync(() -> true);
    }

    default Future<Optional<String>> getClientId() {
        return CompletableFuture.supplyAsync(Optional::empty);
    }

    default boolean clearChatSync() {
        return true;
    }

    default Optional<String> getClientIdSync() {
        return Optional.empty();
    }


}
