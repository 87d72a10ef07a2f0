// Stand-in for IntelliJ IDEA: com.intellij.openapi.application.Application.
package com.intellij.openapi.application;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.util.messages.MessageBus;

import java.util.concurrent.Future;

/** The running IDE: application services, the bus and the threads code is run on. */
public interface Application extends UserDataHolder, Disposable {
    <T> T getService(Class<T> serviceClass);

    MessageBus getMessageBus();

    boolean isDisposed();

    void invokeLater(Runnable runnable);

    void invokeLater(Runnable runnable, ModalityState state);

    void invokeAndWait(Runnable runnable);

    boolean isDispatchThread();

    Future<?> executeOnPooledThread(Runnable action);

    boolean isUnitTestMode();

    boolean isHeadlessEnvironment();

    void restart();
}
