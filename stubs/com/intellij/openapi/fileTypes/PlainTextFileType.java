// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileTypes.PlainTextFileType.
package com.intellij.openapi.fileTypes;

/** Plain text files. */
public class PlainTextFileType implements FileType {
    /**
     * Unlike IntelliJ's class, this stub carries no language.
     */
    public static final PlainTextFileType INSTANCE = new PlainTextFileType();

    private PlainTextFileType() {
    }

    @Override
    public String getName() {
        return "PLAIN_TEXT";
    }

    @Override
    public String getDescription() {
        return "Text";
    }

    @Override
    public String getDefaultExtension() {
        return "txt";
    }
}
