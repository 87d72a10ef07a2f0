// Part of the IntelliJ IDEA stand-in: a Java literal (com.intellij.psi.PsiLiteralExpression).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiLiteralExpression;
import com.intellij.psi.PsiType;
import com.intellij.psi.impl.StandInPsiElement;

/** "text", 42, 4.2, 'c', true, null: the value and type come from the text. */
public class PsiLiteralExpressionImpl extends StandInPsiElement implements PsiLiteralExpression {

    @Override
    public Object getValue() {
        String t = getText();
        // A text block also passes this test and keeps two quote marks at each end, unlike
        // IntelliJ, which gives the block's processed content.
        if (t.startsWith("\"") && t.endsWith("\"") && t.length() >= 2) {
            return unescape(t.substring(1, t.length() - 1));
        }
        if (t.startsWith("'") && t.length() >= 3) {
            return unescape(t.substring(1, t.length() - 1)).charAt(0);
        }
        if (t.equals("true") || t.equals("false")) {
            return Boolean.valueOf(t);
        }
        if (t.equals("null")) {
            return null;
        }
        String n = t.replace("_", "");
        try {
            if (n.endsWith("L") || n.endsWith("l")) {
                return Long.decode(n.substring(0, n.length() - 1));
            }
            if (n.endsWith("f") || n.endsWith("F")) {
                return Float.valueOf(n);
            }
            if (n.contains(".") || n.endsWith("d") || n.endsWith("D")) {
                return Double.valueOf(n);
            }
            // Binary literals such as 0b101 make decode throw, so their value and type are null
            // here; IntelliJ gives the value 5 and the type int.
            return Integer.decode(n);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String unescape(String s) {
        return s.replace("\\\"", "\"").replace("\\'", "'").replace("\\n", "\n").replace("\\t", "\t").replace("\\\\", "\\");
    }

    @Override
    public PsiType getType() {
        Object v = getValue();
        if (v instanceof String) {
            return JavaResolver.typeByName(getProject(), "java.lang.String");
        }
        if (v instanceof Character) {
            return PsiType.CHAR;
        }
        if (v instanceof Boolean) {
            return PsiType.BOOLEAN;
        }
        if (v instanceof Long) {
            return PsiType.LONG;
        }
        if (v instanceof Float) {
            return PsiType.FLOAT;
        }
        if (v instanceof Double) {
            return PsiType.DOUBLE;
        }
        if (v instanceof Integer) {
            return PsiType.INT;
        }
        return "null".equals(getText()) ? PsiType.NULL : null;
    }
}
