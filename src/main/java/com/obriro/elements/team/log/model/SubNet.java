/*
 * Network segments LogContent can detect; titles differ from names, e.g. SBERBANK_ALPHA has the
 * title SBER_ALPHA.
 */
package com.obriro.elements.team.log.model;

public enum SubNet {
    NOT_DEFINED("NOT_DEFINED"),
    SBERBANK_ALPHA("SBER_ALPHA"),
    SBERBANK_SIGMA("SBER_SIGMA"),
    SBERBANK_CLOUD_DZO("SBER_CLOUD_DZO");

    private String title;

    SubNet(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
