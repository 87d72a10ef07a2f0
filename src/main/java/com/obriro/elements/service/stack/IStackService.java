/*
 * Declares a stack service: stack elements, project scan, stop listening, report and status.
 */
package com.obriro.elements.service.stack;

import java.util.Set;

public interface IStackService {

    Set<StackElement> getStackElements();

    void stackProject();

    void stopListen();

    StackRoleReport stack();

    StackStatus status();
}
