// Stand-in for the GigaCode AI plug-in's API: com.sberworks.sberai.api.ApiEntity.
package com.sberworks.sberai.api;

/** One answer of the assistant: its text, the code in it and the raw reply. */
public class ApiEntity {
    private final String text;
    private final String code;
    private final String rawContent;

    public ApiEntity(String text, String code, String rawContent) {
        this.text = text;
        this.code = code;
        this.rawContent = rawContent;
    }

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }

    public String getRawContent() {
        return rawContent;
    }
}
