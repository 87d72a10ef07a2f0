// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.text.StringUtil.
package com.intellij.openapi.util.text;

/** String helpers. */
public class StringUtil {

    /** The string with its first letter in upper case. */
    public static String capitalize(String s) {
        if (s == null || s.isEmpty() || Character.isUpperCase(s.charAt(0))) {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
