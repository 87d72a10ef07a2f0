/*
 * Holds four strings describing a piece of source code and the text around it. The fields are
 * immutable, and a mutable Builder fills them in. Each Builder setter returns the builder so calls
 * can be chained. Fields left unset stay null, as in the default getInfo implementations, which
 * set only sourceCode.
 */
package com.obriro.elements.team.jarvis.dto;

public class SourceCodeInfoDTO {
    private final String sourceCode;
    private final String text;
    private final String code;
    private final String rawContent;

    /**
     * The constructor is private, so instances come only from Builder.build, and the final fields
     * never change once built.
     */
    private SourceCodeInfoDTO(String sourceCode, String text, String code, String rawContent) {
        this.sourceCode = sourceCode;
        this.text = text;
        this.code = code;
        this.rawContent = rawContent;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getCode() {
        return code;
    }

    public String getRawContent() {
        return rawContent;
    }

    public String getText() {
        return text;
    }

    public static SourceCodeInfoDTO.Builder builder() {
        return new SourceCodeInfoDTO.Builder();
    }

    public static class Builder {
        private String sourceCode;
        private String text;
        private String code;
        private String rawContent;

        public SourceCodeInfoDTO.Builder sourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
            return this;
        }

        public SourceCodeInfoDTO.Builder text(String text) {
            this.text = text;
            return this;
        }

        public SourceCodeInfoDTO.Builder code(String code) {
            this.code = code;
            return this;
        }

        public SourceCodeInfoDTO.Builder rawContent(String rawContent) {
            this.rawContent = rawContent;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several independent instances.
         */
        public SourceCodeInfoDTO build() {
            return new SourceCodeInfoDTO(sourceCode, text, code, rawContent);
        }
    }
}
