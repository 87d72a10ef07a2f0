/*
 * Hands out configuration profiles as a set, which defines no order.
 */
package com.obriro.elements.service.config;

import java.util.Set;

public interface ConfigProfileProvider {
    Set<ConfigProfile> getConfigProfiles();
}
