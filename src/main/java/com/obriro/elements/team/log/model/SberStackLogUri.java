/*
 * Lists the audit endpoints a send tries, each with the full URL passed to SberStackClient and a
 * priority index.
 */
package com.obriro.elements.team.log.model;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public enum SberStackLogUri {

    // Список доступных url для сбора статистики
    HTTPS_IDE("https://audit-gateway.example/audit", 1),
    HTTP_IDE("http://audit-gateway.example/audit", 2),
    HTTPS_SIGMA_ALPHA("https://log-relay.example/audit", 3),
    HTTP_SIGMA_ALPHA("http://log-relay.example/audit", 4),
    HTTPS_CLOUD_DZO("https://cloud-relay.example/collector/audit", 5),
    HTTPS_CLOUD("https://ide-telemetry.example/AUDIT_TOKEN_PLACEHOLDER", 6);

    private String title;
    private int index;

    SberStackLogUri(String title, int index) {
        this.title = title;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Sorts by index ascending rather than by declaration order, so moving a constant changes
     * nothing while changing an index changes the try order. The list from Stream.toList is
     * unmodifiable and is rebuilt on every call.
     */
    public static List<SberStackLogUri> getURLs() {
        return Arrays.stream(SberStackLogUri.values())
                .sorted(Comparator.comparingInt(v -> v.index))
                .toList();
    }

}
