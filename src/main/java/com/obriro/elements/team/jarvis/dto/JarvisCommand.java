/*
 * Lists the chat commands passed through the facade and service layers; each constant carries a
 * lowercase string returned by getString.
 */
package com.obriro.elements.team.jarvis.dto;

public enum JarvisCommand {

    TEST("test"),
    EXPLAIN("explain"),
    EXPLAIN_STEP_BY_STEP("explain_step_by_step"),
    DOC("doc");

    private final String command;

    JarvisCommand(String command) {
        this.command = command;
    }

    public String getString() {
        return command;
    }

}
