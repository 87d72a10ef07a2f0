// Stand-in for IntelliJ IDEA: com.intellij.openapi.application.ApplicationNamesInfo.
package com.intellij.openapi.application;

/**
 * The running IDE's name. The stand-in has the Java, Kotlin, Python and JavaScript support of the
 * Ultimate edition; the system property idea.product.name names another.
 */
public class ApplicationNamesInfo {
    private static final ApplicationNamesInfo INSTANCE = new ApplicationNamesInfo();

    public static ApplicationNamesInfo getInstance() {
        return INSTANCE;
    }

    public String getFullProductNameWithEdition() {
        // A system property with a fixed default, not IntelliJ's product info.
        return System.getProperty("idea.product.name", "IntelliJ IDEA Ultimate Edition");
    }
}
