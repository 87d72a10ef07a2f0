package com.obriro.elements.service.explorer;

public enum ExplorerPosition {
    /**
     * bottom component
     */
    BOTTOM,
    /**
     * tool tab
     */
    TOOL,
    /**
     * Picked as a single element through bar(rp).
     */
    BAR
}
