// Stand-in for IntelliJ IDEA: com.intellij.openapi.roots.ModifiableRootModel.
package com.intellij.openapi.roots;

/** A copy of a module's roots; commit applies the changes made to it and tells the project bus. */
public interface ModifiableRootModel {
    ContentEntry[] getContentEntries();

    void commit();

    void dispose();
}
