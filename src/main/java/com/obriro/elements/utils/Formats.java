/*
 * Wraps text in HTML fragments. The tag helpers add fixed tags, and the color helpers pick a light
 * or a dark hex color from the private constants according to dark(), which defers to
 * Theme.dark(). Text is concatenated as given, without escaping, and the results can be nested and
 * then wrapped by html().
 */
package com.obriro.elements.utils;

public class Formats { //постоянные дополнения для стилей

    /**
     * Each style has a light color and a *_DARK counterpart. Every colored helper reads one pair
     * and chooses between them through dark() on each call, so a theme change affects the next
     * string built.
     */
    private static String HEADER = "#151515";
    private static String HEADER_DARK = "#DFE1E5";

    private static String PLAIN = "#151515";
    private static String PLAIN_DARK = "#DFE1E5";

    private static String SUFFIX = "#818594";
    private static String SUFFIX_DARK = "#6F737A";

    private static String PREFIX = "#067D17";
    private static String PREFIX_DARK = "#5F8268";

    private static String LINK = "#00007F";
    public static String LINK_DARK = "#4294EA";


    public static String html(String content) {
        return "<html>" + content + "</html>";
    }

    public static String h3(String text) {
        return "<h3>" + text + "</h3>";
    }

    public static String h2(String text) {
        return "<h2>" + text + "</h2>";
    }

    public static String u(String text) {
        return "<u>" + text + "</u>";
    }

    public static String s(String text) {
        return "<s>" + text + "</s>";
    }

    public static String prefix(String text) {
        return dark() ? "<font color = \"" + PREFIX_DARK + "\"><b>" + text + "</b></font>" : "<font color = \"" + PREFIX + "\"><b>" + text + "</b></font>";
    }

    public static String suffix(String text) {
        return dark() ? "<font color = \"" + SUFFIX_DARK + "\">" + text + "</font>" : "<font color = \"" + SUFFIX + "\">" + text + "</font>";
    }

    public static String suffix90(String text) {
        // Texts over 90 characters are cut to their first 88 and get "..." appended, so a
        // 100-character text becomes 91 characters; texts of 90 or fewer pass unchanged.
        if (text.length() > 90) {
            text = text.substring(0, 88) + "...";
        }
        return dark() ? "<font color = \"" + SUFFIX_DARK + "\">" + text + "</font>" : "<font color = \"" + SUFFIX + "\">" + text + "</font>";
    }

    public static String plain(String text) {
        return dark() ? "<font color = \"" + PLAIN_DARK + "\">" + text + "</font>" : "<font color = \"" + PLAIN + "\">" + text + "</font>";
    }

    /**
     * Builds the same underlined anchor as alink() but in the plain text color, so only the
     * underline sets the link apart.
     */
    public static String a(String text) {
        return dark() ? "<font color = \"" + PLAIN_DARK + "\"><u><a href=''>" + text + "</a></u></font>" : "<font color = \"" + PLAIN + "\"><u><a href=''>" + text + "</a></u></font>";
    }

    public static String alink(String text) {
        return dark() ? "<font color = \"" + LINK_DARK + "\"><u><a href=''>" + text + "</a></u></font>" : "<font color = \"" + LINK + "\"><u><a href=''>" + text + "</a></u></font>";
    }

    public static String header(String text) {
        return dark() ? "<font color = \"" + HEADER_DARK + "\"><b>" + text + "</b></font>" : "<font color = \"" + HEADER + "\"><b>" + text + "</b></font>";
    }

    public static String link(String text) {
        return dark() ? "<font color = \"" + LINK_DARK + "\">" + text + "</font>" : "<font color = \"" + LINK + "\">" + text + "</font>";
    }

    /**
     * Returns only the hex color, not markup.
     */
    public static String link() {
        return dark() ? LINK_DARK : LINK;
    }

    public static String selected() {
        return dark() ? SUFFIX_DARK : SUFFIX;
    }

    private static boolean dark() {
        return Theme.dark();
    }

    private Formats() {
        throw new IllegalStateException("Utility class");
    }
}
