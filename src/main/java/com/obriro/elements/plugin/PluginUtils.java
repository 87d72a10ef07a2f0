/*
 * Reports whether the running IDE's full product name with edition contains "community" in any
 * case, and prints that name to standard output.
 */
package com.obriro.elements.plugin;

import com.intellij.openapi.application.ApplicationNamesInfo;

public class PluginUtils {

    public static boolean isCommunity() {
        String name = ApplicationNamesInfo.getInstance().getFullProductNameWithEdition().toLowerCase();
        System.out.println("IDE: " + name);
        return name.contains("community");
    }

}
