/*
 * Service that also lets other services be added and removed.
 */
package com.obriro.elements.service;

public interface AppService extends Service {

    void addService(Service service);

    void removeService(Service service);
}
