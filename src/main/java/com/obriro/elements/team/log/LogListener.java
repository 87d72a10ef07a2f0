/*
 * Callback that LogContent calls after each send attempt of a listener-based log.
 */
package com.obriro.elements.team.log;

public interface LogListener {
    void logged();
}
