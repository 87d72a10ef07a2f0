// Stand-in for IntelliJ IDEA: com.intellij.openapi.project.Project.
package com.intellij.openapi.project;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.messages.MessageBus;

/** An open project: its folder, its services and its message bus. */
public interface Project extends UserDataHolder, Disposable {
    String getName();

    String getBasePath();

    VirtualFile getBaseDir();

    VirtualFile getProjectFile();

    boolean isDisposed();

    boolean isDefault();

    MessageBus getMessageBus();

    <T> T getService(Class<T> serviceClass);
}
