package com.obriro.elements.view.action.newUI;

/**
 * Fixed display titles for toolbar actions; getTitle returns the text each constant was built
 * with.
 */
public enum  NewUIConstants {

    LOCATE("Locate"),
    PLUGIN_EXTRA_FUNC("Script settings"),

    ;

    private final String title;

    NewUIConstants(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }
}
