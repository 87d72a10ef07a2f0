/*
 * Supplies the set of stack consumers to notify.
 */
package com.obriro.elements.service.stack;

import java.util.Set;

public interface StackConsumerProvider {

    Set<StackConsumer> getConsumers();
}
