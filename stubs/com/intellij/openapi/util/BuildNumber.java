// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.BuildNumber.
package com.intellij.openapi.util;

/** An IDE build number such as IU-251.1. */
public final class BuildNumber {
    public static final BuildNumber CURRENT = new BuildNumber(System.getProperty("idea.build.number", "IU-251.1"));

    private final String text;

    private BuildNumber(String text) {
        this.text = text;
    }

    public String asString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
