/*
 * Holds String event codes of the kind LogContent passes to AuditDTO.setCode; a record carries the
 * string values, not the constant names.
 */
package com.obriro.elements.team.log.model;

public class EventConsts {

    public final static String SCRIPT_LAUNCH = "ScriptLaunch";

    public final static String DIAGNOSTIC_STARTED = "DiagnosticStarted";

    public final static String EXPLANATION_COMPLETE = "ExplanationComplete";
    public final static String EXPLANATION_IN_CODE_CHAT_PANEL_COMPLETE = "ExplanationInCodeChatPanelComplete";
    public final static String EXPLANATION_WITH_TEXT_IN_CODE_CHAT_PANEL_COMPLETE = "ExplanationWithTextInCodeChatPanelComplete";
    public final static String JARVIS_CLEAR_CHAT = "ClearChat";
    public final static String JARVIS_GET_CLIENT_ID = "GetClientId";

    public final static String DIAGNOSTIC_SCRIPT_STARTED = "DiagnosticScriptStarted";
    public final static String DIAGNOSTIC_CARD_CREATED = "DiagnosticCardCreated";
    public final static String APPLY_BUTTON = "ApplyButton";
    public final static String SKIP_BUTTON = "SkipButton";
    public final static String FIX_ALL_BUTTON = "FixAllButton";

    public final static String GIGA_TEAM_BUTTON_PRESSED = "GigaTeamButtonPressed";

    /**
     * Throws, so the class cannot be instantiated even through reflection that gets past the
     * private modifier.
     */
    private EventConsts() {
        throw new IllegalStateException("Utility class");
    }

}
